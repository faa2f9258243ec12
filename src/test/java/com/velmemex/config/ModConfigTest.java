/*
 * Runs against the config file in the loader's config directory: a save and load bring values
 * back, and deleting the file makes load fall back to a fresh default object.
 */
package com.velmemex.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ModConfigTest {
    @Test
    void savedValuesLoadAgainAndNoFileGivesTheDefaults() throws Exception {
        ModConfig.get().fireHeight = 1.25F;
        ModConfig.get().showBps = false;
        ModConfig.save();
        // Cleared first so 1.25 can only come back from the file.
        ModConfig.get().fireHeight = 0.0F;
        ModConfig.load();
        assertEquals(1.25F, ModConfig.get().fireHeight);
        assertEquals(false, ModConfig.get().showBps);

        Files.delete(FabricLoader.getInstance().getConfigDir().resolve("very_useful_mod.json"));
        ModConfig.load();
        assertEquals(0.0F, ModConfig.get().fireHeight);
        assertEquals(true, ModConfig.get().showBps);
        assertEquals(10, ModConfig.get().autoClickerCps);
    }
}
