/*
 * Client entry point: it loads the config, registers three key mappings in one category, and adds
 * one end-of-tick handler plus a HUD element. Each tick the handler updates the looking-at
 * tracker, drains queued presses of each key, and then advances the auto clicker. The static
 * counters and the AutoClicker instance are shared state: AutoClicker records each of its clicks
 * into CPS_COUNTER, and the HUD and screens read the same ModConfig that is loaded here.
 */
package com.velmemex.client;

import com.velmemex.config.ModConfig;
import com.velmemex.gui.FirstPersonViewScreen;
import com.velmemex.gui.InfoViewScreen;
import com.velmemex.hud.ActionCounter;
import com.velmemex.hud.InfoHudRenderer;
import com.velmemex.hud.LookingAtTracker;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class InfoViewClient implements ClientModInitializer {
    public static final String MOD_ID = "very_useful_mod";

    /**
     * Shared across the mod; AutoClicker.tick() calls record() on CPS_COUNTER once for every click
     * it fires.
     */
    public static final ActionCounter CPS_COUNTER = new ActionCounter();
    public static final ActionCounter BPS_COUNTER = new ActionCounter();
    public static final AutoClicker AUTO_CLICKER = new AutoClicker();

    private static KeyMapping menuKey;
    private static KeyMapping viewMenuKey;
    private static KeyMapping autoClickerKey;

    @Override
    public void onInitializeClient() {
        // Loaded first, because the tick handler, the HUD and the screens all read
        // ModConfig.get().
        ModConfig.load();

        KeyMapping.Category category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "controls"));

        menuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.very_useful_mod.menu",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_M,
                category
        ));

        viewMenuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.very_useful_mod.view_menu",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_N,
                category
        ));

        autoClickerKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.very_useful_mod.auto_clicker",
                InputConstants.Type.MOUSE,
                3,
                category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            LookingAtTracker.update(client);

            // consumeClick() is drained in a loop so every queued press is handled. The menu opens
            // only when no screen is shown, and it closes only when its own screen is on top, so
            // other screens are left alone.
            while (menuKey.consumeClick()) {
                if (client.screen == null) {
                    client.setScreen(new InfoViewScreen());
                } else if (client.screen instanceof InfoViewScreen) {
                    client.setScreen(null);
                }
            }

            // Same open-or-close rule as the menu key, for the first-person screen.
            while (viewMenuKey.consumeClick()) {
                if (client.screen == null) {
                    client.setScreen(new FirstPersonViewScreen());
                } else if (client.screen instanceof FirstPersonViewScreen) {
                    client.setScreen(null);
                }
            }

            // Presses made while a screen is open are consumed but ignored, so typing in a menu
            // never toggles clicking.
            while (autoClickerKey.consumeClick()) {
                if (client.screen == null) {
                    AUTO_CLICKER.toggle();
                }
            }
            // Runs on every tick, even when disabled, so the clicker's clock keeps moving and its
            // debt is reset whenever it is idle.
            AUTO_CLICKER.tick(client);
        });

        // Added last, so the HUD is registered after all other HUD elements.
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(MOD_ID, "hud"), InfoHudRenderer::render);
    }
}
