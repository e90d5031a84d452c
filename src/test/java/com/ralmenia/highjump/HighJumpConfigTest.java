/*
 * Each test writes or deletes the settings file in the working directory's config folder, runs
 * HighJumpConfig.load and checks the values it ends with.
 */
package com.ralmenia.highjump;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

// Runs in Surefire's working directory, target/, where the config directory lands
class HighJumpConfigTest {
    private static final Path FILE = Path.of("config", "high-jump.properties");

    /**
     * HighJumpConfig keeps its values in static state shared by all tests, so they are put back to
     * the defaults first; otherwise one test's loaded values would decide the next.
     */
    private static void load(String contents) throws IOException {
        HighJumpConfig.setJumpIntensity(0.08);
        HighJumpConfig.setResetOnDeath(true);
        Files.deleteIfExists(FILE);
        if (contents != null) {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, contents);
        }
        HighJumpConfig.load();
    }

    @Test
    void missingFileIsCreatedWithTheDefaults() throws IOException {
        load(null);
        String saved = Files.readString(FILE);
        assertTrue(saved.contains("jumpIntensity=0.08") && saved.contains("resetOnDeath=true"), saved);
    }

    @Test
    void outOfRangeIntensityIsClamped() throws IOException {
        // 3 is above the maximum, so load clamps it down to MAX_JUMP_INTENSITY.
        load("jumpIntensity=3\nresetOnDeath=false\n");
        assertEquals(HighJumpConfig.MAX_JUMP_INTENSITY, HighJumpConfig.getJumpIntensity());
        assertEquals(false, HighJumpConfig.shouldResetOnDeath());
    }

    @Test
    void unreadableNumberKeepsTheDefaults() throws IOException {
        // One unreadable number keeps every default: even the valid resetOnDeath=false is not
        // applied.
        load("jumpIntensity=high\nresetOnDeath=false\n");
        assertEquals(0.08, HighJumpConfig.getJumpIntensity());
        assertEquals(true, HighJumpConfig.shouldResetOnDeath());
    }
}
