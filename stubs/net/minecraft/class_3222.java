// Stand-in for Minecraft's ServerPlayerEntity: the server's side of a player.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer server, UUID uuid) {
        super(uuid);
        this.field_13995 = server;
    }

    public void method_14203(class_3222 oldPlayer, boolean alive) {
        // Copies only permissionLevel; Minecraft copies much more.
        permissionLevel = oldPlayer.permissionLevel;
    }
}
