/*
 * Turns a configured clicks-per-second rate into whole attack calls on each client tick, and
 * carries any leftover fraction of a click into the next tick. toggle() flips the on state and
 * restarts the clock and the owed clicks. tick() must run once per client tick; it is the only
 * place clicks fire, and each click is also recorded in the shared CPS counter. The configured
 * rate is clamped to 0..100 every time it is read.
 */
package com.velmemex.client;

import com.velmemex.config.ModConfig;
import com.velmemex.mixin.MinecraftAccessor;

import net.minecraft.client.Minecraft;

public class AutoClicker {
    private static final long NANOS_PER_SECOND = 1_000_000_000L;
    private static final int MAX_CPS = 100;

    private boolean enabled;
    private long lastUpdateNanos;
    /**
     * Clicks owed but not yet fired; the part below one is kept until later ticks add up to a
     * whole click.
     */
    private double clickDebt;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void toggle() {
        this.enabled = !this.enabled;
        this.lastUpdateNanos = System.nanoTime();
        this.clickDebt = 0.0D;
    }

    public void tick(Minecraft client) {
        int cps = getConfiguredCps();
        // When disabled, at zero CPS, with a screen open or with no world or player, the clock is
        // restarted and the debt dropped, so idle time never turns into a burst of clicks later.
        if (!this.enabled || cps <= 0 || client.screen != null || client.player == null || client.level == null) {
            this.lastUpdateNanos = System.nanoTime();
            this.clickDebt = 0.0D;
            return;
        }

        long now = System.nanoTime();
        if (this.lastUpdateNanos == 0L) {
            this.lastUpdateNanos = now;
            return;
        }

        long elapsed = now - this.lastUpdateNanos;
        this.lastUpdateNanos = now;
        // Fractional clicks carry over to later ticks
        this.clickDebt += (elapsed / (double) NANOS_PER_SECOND) * cps;

        // Example at 15 CPS with 50 ms ticks: each tick adds 0.75, so ticks fire 0, 1, 1, 1 clicks
        // (debt 0.75, 0.5, 0.25, 0). At most 10 fire per tick, and anything above that stays in
        // the debt for later ticks.
        int clicks = Math.min((int) this.clickDebt, 10);
        this.clickDebt -= clicks;
        for (int i = 0; i < clicks; i++) {
            ((MinecraftAccessor) client).infoview$startAttack();
            InfoViewClient.CPS_COUNTER.record();
        }
    }

    public static int getConfiguredCps() {
        ModConfig cfg = ModConfig.get();
        // Writes the clamped value back into the shared config, so the stored rate stays in range
        // as well.
        cfg.autoClickerCps = clampCps(cfg.autoClickerCps);
        return cfg.autoClickerCps;
    }

    public static int clampCps(int cps) {
        // Example: 150 becomes 100 and -3 becomes 0.
        return Math.max(0, Math.min(MAX_CPS, cps));
    }
}
