// Stand-in for Minecraft's client: starts the integrated server, joins one local player and plays the commands
// read from standard input, one a line.
package net.minecraft.client.main;

import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    /**
     * The arguments are ignored here, unlike Minecraft's client, which parses them for its launch
     * settings.
     */
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTING.forEach(listener -> listener.onServerStarting(server));
        UUID uuid = UUID.randomUUID();
        List<class_3222> players = server.method_3760().method_14571();
        players.add(new class_3222(server, uuid));
        class_310 client = new class_310(server);
        client.field_1724 = new class_746(uuid);

        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split("\\s+");
            class_3222 player = players.get(0);
            switch (words[0]) {
                case "op" -> player.permissionLevel = 4;
                case "deop" -> player.permissionLevel = 0;
                case "jump" -> {
                    player.method_6043();
                    client.field_1724.method_6043();
                    System.out.printf("Jump: server %.2f, client %.2f%n", player.velocityY, client.field_1724.velocityY);
                }
                case "die" -> {
                    player.method_6078(new class_1282());
                    client.field_1724.method_6078(new class_1282());
                }
                case "respawn" -> {
                    class_3222 respawned = new class_3222(server, uuid);
                    respawned.method_14203(player, false);
                    // Only the server player is replaced; Minecraft's client also builds a new
                    // client player on respawn, while here the old one stays.
                    players.set(0, respawned);
                }
                case "key" -> {
                    class_304.onKeyPressed(Character.toUpperCase(words[1].charAt(0)));
                    ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
                }
                case "click", "show" -> {
                    if (client.field_1755 == null) {
                        System.out.println("No screen open");
                    } else if (words[0].equals("click")) {
                        client.field_1755.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                    } else {
                        client.field_1755.method_25394(new class_332(), 0, 0, 0.0F);
                    }
                }
                default -> System.out.println("Commands: op, deop, jump, die, respawn, key <letter>, click <x> <y>, show");
            }
        }
    }
}
