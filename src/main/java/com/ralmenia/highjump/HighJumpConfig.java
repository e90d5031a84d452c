/*
 * Holds the server's jump intensity and reset-on-death settings in static fields and persists them
 * to a properties file in the Fabric config directory. load reads that file, or writes the current
 * values when it is absent, and save writes both values back. Intensity is only ever assigned
 * through setJumpIntensity, so the stored value always lies within the MIN/MAX range.
 */
package com.ralmenia.highjump;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class HighJumpConfig {
    public static final double MIN_JUMP_INTENSITY = 0.0;
    /**
     * Shared with the settings slider, which maps this range onto its 0..1 scale.
     */
    public static final double MAX_JUMP_INTENSITY = 0.5;

    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("high-jump.properties");

    /**
     * Initial values, used until a load succeeds and as the fallback when a key is missing from
     * the file.
     */
    private static double jumpIntensity = 0.08;
    private static boolean resetOnDeath = true;

    private HighJumpConfig() {
    }

    public static double getJumpIntensity() {
        return jumpIntensity;
    }

    public static void setJumpIntensity(double value) {
        // Clamps out-of-range input, for example 0.7 becomes 0.5 and -0.1 becomes 0.0.
        jumpIntensity = Math.clamp(value, MIN_JUMP_INTENSITY, MAX_JUMP_INTENSITY);
    }

    public static boolean shouldResetOnDeath() {
        return resetOnDeath;
    }

    public static void setResetOnDeath(boolean value) {
        resetOnDeath = value;
    }

    public static void load() {
        // A missing file is created from the current values, so the first run leaves an editable
        // file behind.
        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }

        Properties properties = new Properties();
        try (InputStream inputStream = Files.newInputStream(CONFIG_PATH)) {
            properties.load(inputStream);
            // If this parse throws, resetOnDeath below is never read and keeps its previous value.
            setJumpIntensity(Double.parseDouble(properties.getProperty(
                    "jumpIntensity", Double.toString(jumpIntensity))));
            // Boolean.parseBoolean never throws; any text other than "true" (ignoring case) gives
            // false.
            setResetOnDeath(Boolean.parseBoolean(properties.getProperty(
                    "resetOnDeath", Boolean.toString(resetOnDeath))));
        } catch (IOException | NumberFormatException exception) {
            // On failure the fields keep whatever they held before this call.
            HighJumpMod.LOGGER.warn("Failed to load High Jump config, using defaults", exception);
        }
    }

    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("jumpIntensity", Double.toString(jumpIntensity));
        properties.setProperty("resetOnDeath", Boolean.toString(resetOnDeath));

        try {
            // The config directory is created first so that newOutputStream does not fail on a
            // fresh install.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (OutputStream outputStream = Files.newOutputStream(CONFIG_PATH)) {
                properties.store(outputStream, "High Jump server settings");
            }
        } catch (IOException exception) {
            HighJumpMod.LOGGER.warn("Failed to save High Jump config", exception);
        }
    }
}
