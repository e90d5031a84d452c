/*
 * Client-side cache of the two settings, seeded from HighJumpConfig's in-memory values when the
 * class first loads and replaced wholesale by set. Values are stored as given, without clamping.
 */
package com.ralmenia.highjump.client;

import com.ralmenia.highjump.HighJumpConfig;

public final class HighJumpClientSettings {
    private static double jumpIntensity = HighJumpConfig.getJumpIntensity();
    private static boolean resetOnDeath = HighJumpConfig.shouldResetOnDeath();

    private HighJumpClientSettings() {
    }

    public static double getJumpIntensity() {
        return jumpIntensity;
    }

    public static boolean shouldResetOnDeath() {
        return resetOnDeath;
    }

    public static void set(double jumpIntensity, boolean resetOnDeath) {
        HighJumpClientSettings.jumpIntensity = jumpIntensity;
        HighJumpClientSettings.resetOnDeath = resetOnDeath;
    }
}
