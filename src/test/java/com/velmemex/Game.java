/*
 * Runs the game in a child JVM whose working directory is gameDir, so its config file lands in the
 * test's own temp folder; commands go in on standard input and all printed output comes back as
 * one string.
 */
package com.velmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.velmemex.client.InfoViewClient;
import com.velmemex.config.ModConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;

/** Starts the stand-in game with the mod, as the README's start command does, in a game directory of its own. */
final class Game {
    private Game() {
    }

    /** Types the commands into a new game and returns what it printed. */
    static String run(Path gameDir, String... commands) throws Exception {
        String stubsJar = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        String mod = Path.of(InfoViewClient.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        // Same java binary as the test; stderr is merged so errors reach the assertion messages.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + stubsJar, "-cp", mod, Main.class.getName())
                .directory(gameDir.toFile()).redirectErrorStream(true).start();
        // Commands are joined by newlines, and closing the stream ends the game's input after the
        // last one.
        try (OutputStream in = game.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        }
        // Reading all output before waitFor keeps a full pipe from stalling the child.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    /** What each frame printed, in order. */
    static List<String> frames(String out) {
        // Splits on lines that are exactly frame: output before the first marker is dropped, and
        // each part also holds whatever later commands printed up to the next marker.
        List<String> parts = Arrays.asList(out.split("(?m)^frame$"));
        return parts.subList(1, parts.size());
    }

    static Path configFile(Path gameDir) {
        return gameDir.resolve("config/very_useful_mod.json");
    }

    static ModConfig config(Path gameDir) throws IOException {
        return new Gson().fromJson(Files.readString(configFile(gameDir)), ModConfig.class);
    }

    static void writeConfig(Path gameDir, String json) throws IOException {
        Files.createDirectories(configFile(gameDir).getParent());
        Files.writeString(configFile(gameDir), json);
    }
}
