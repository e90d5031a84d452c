/*
 * Counts jumps per player UUID in two separate static maps, one for the server and one for the
 * client, so each side keeps its own tally. Each record call returns the count before this jump
 * and then increments it, so a player's first jump yields 0. Resets drop the entry, which makes
 * the next record start again from 0.
 */
package com.ralmenia.highjump;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;

public final class HighJumpState {
    private static final Map<UUID, Integer> SERVER_PLAYER_JUMPS = new HashMap<>();
    private static final Map<UUID, Integer> CLIENT_PLAYER_JUMPS = new HashMap<>();

    private HighJumpState() {
    }

    public static int recordServerJump(class_1657 player) {
        UUID uuid = player.method_5667();
        int previousJumps = SERVER_PLAYER_JUMPS.getOrDefault(uuid, 0);
        SERVER_PLAYER_JUMPS.put(uuid, previousJumps + 1);
        return previousJumps;
    }

    public static int recordClientJump(class_1657 player) {
        UUID uuid = player.method_5667();
        int previousJumps = CLIENT_PLAYER_JUMPS.getOrDefault(uuid, 0);
        CLIENT_PLAYER_JUMPS.put(uuid, previousJumps + 1);
        return previousJumps;
    }

    public static void resetServer(class_1657 player) {
        SERVER_PLAYER_JUMPS.remove(player.method_5667());
    }

    public static void resetClient(class_1657 player) {
        CLIENT_PLAYER_JUMPS.remove(player.method_5667());
    }

    public static void resetAllClient() {
        CLIENT_PLAYER_JUMPS.clear();
    }
}
