/*
 * Each test plays one fresh game through play and checks with assertInOrder that the printed
 * output holds the expected lines in order. The settings tests then read the properties file the
 * game left under config. That file starts absent, because @TempDir gives every test an empty
 * directory.
 */
package com.ralmenia.highjump;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Plays the stand-in game as a user does: its own JVM, commands on standard input, a new game directory
class GameTest {
    @TempDir
    Path gameDir;

    private String play(String... commands) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Launcher")
                .directory(gameDir.toFile()).redirectErrorStream(true).start();
        // Closing standard input ends the game's read loop, so the process exits; left open,
        // readAllBytes below would wait forever.
        try (OutputStream input = game.getOutputStream()) {
            input.write((String.join("\n", commands) + "\n").getBytes());
        }
        String output = new String(game.getInputStream().readAllBytes());
        game.waitFor();
        return output;
    }

    /**
     * Each search starts after the previous match, so a line expected twice must be printed twice.
     */
    private static void assertInOrder(String text, String... expected) {
        int at = 0;
        for (String line : expected) {
            at = text.indexOf(line, at);
            assertTrue(at >= 0, "missing, in order: " + line + "\n" + text);
            at += line.length();
        }
    }

    private Path settingsFile() {
        return gameDir.resolve("config/high-jump.properties");
    }

    @Test
    void jumpStreakGrowsAndResetsOnDeathAndAfterRespawn() throws Exception {
        // With the default increase of 0.08 the streak gives 0.42, 0.50, 0.58; dying resets it to
        // 0.42, and the jump after respawning is 0.42 again.
        assertInOrder(play("jump", "jump", "jump", "die", "jump", "respawn", "jump"),
                "server 0.42, client 0.42", "server 0.50, client 0.50", "server 0.58, client 0.58",
                "server 0.42, client 0.42", "server 0.42, client 0.42");
    }

    @Test
    void settingsFileSetsTheIntensityAndKeepsTheStreakAfterDeath() throws Exception {
        Files.createDirectories(settingsFile().getParent());
        Files.writeString(settingsFile(), "jumpIntensity=0.2\nresetOnDeath=false\n");
        // Increase 0.2 without reset: the streak survives death and respawn, so the second jump is
        // 0.42 + 0.2 = 0.62.
        assertInOrder(play("jump", "die", "respawn", "jump"), "server 0.42, client 0.42", "server 0.62, client 0.62");
    }

    @Test
    void operatorChangesTheSettingsOnTheScreen() throws Exception {
        // Two jumps at the new increase give 0.42, then 0.42 + 0.25 = 0.67; the last click closes
        // the screen, so the final show finds none open.
        assertInOrder(play("op", "key J", "show", "click 200 80", "click 200 110", "show", "jump", "jump", "click 200 150", "show"),
                "\"High Jump Settings\"", "\"Jump increase: 0.08\"", "\"Reset on death: On\"", "\"Done\"",
                "\"Jump increase: 0.25\"", "\"Reset on death: Off\"",
                "server 0.42, client 0.42", "server 0.67, client 0.67", "No screen open");
        assertInOrder(Files.readString(settingsFile()), "jumpIntensity=0.25", "resetOnDeath=false");
    }

    @Test
    void nonOperatorCanNeitherOpenNorChangeTheSettings() throws Exception {
        assertInOrder(play("key J", "show", "op", "key J", "deop", "click 200 110"),
                "[action bar] Only server operators can open High Jump settings.", "No screen open",
                "[action bar] Only server operators can change High Jump settings.");
        assertInOrder(Files.readString(settingsFile()), "resetOnDeath=true");
    }
}
