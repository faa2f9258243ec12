/*
 * Holds one shared settings object: get returns it, load swaps in either a fresh default object or
 * one parsed from the JSON file, and save writes the current one back pretty-printed. Because load
 * replaces the object rather than filling it, a reference kept from get before a load keeps the
 * old values.
 */
package com.velmemex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept as JSON in very_useful_mod.json in the game's config directory. A
 * missing file, or a missing field in it, gives the defaults below.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts as defaults, so get works even before any load.
     */
    private static ModConfig instance = new ModConfig();

    public boolean showLookingAt = true;
    public boolean lookingAtLeft = true;
    public boolean showCoords = true;
    public boolean coordsLeft = true;
    public boolean showFps = true;
    public boolean fpsLeft = true;
    public boolean showCps = true;
    public boolean cpsLeft = true;
    public boolean showBps = true;
    public boolean bpsLeft = true;
    public boolean showArmorHud = true;
    public boolean armorHudLeft = true;
    public boolean armorHudLeftToRight = true;
    public float hudScale = 1.0F;
    /**
     * Kept with FF in the top byte: the tests turn the typed #FF0000 into 0xFFFF0000.
     */
    public int accentColor = 0xFF4CC9F0;

    public float rightHandHeight = 0.0F;
    public float leftHandHeight = 0.0F;
    public float fireHeight = 0.0F;
    public float rightHandItemScale = 1.0F;
    public float leftHandItemScale = 1.0F;
    /**
     * Gson stores whatever int the file holds, even 150; nothing in this class limits it or
     * hudScale.
     */
    public int autoClickerCps = 10;

    public static ModConfig get() {
        return instance;
    }

    public static void load() {
        Path file = file();
        if (!Files.exists(file)) {
            instance = new ModConfig();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Malformed JSON makes Gson throw out of load, and instance keeps its previous object.
            instance = GSON.fromJson(reader, ModConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        try {
            Files.writeString(file(), GSON.toJson(instance));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("very_useful_mod.json");
    }
}
