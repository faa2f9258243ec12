/*
 * Settings panel for hand heights, fire height, held-item scale and the auto clicker rate. init()
 * builds one row of step and reset buttons per setting. Each button lambda changes a field of the
 * shared ModConfig and saves it straight away. The render method reads the current values back
 * from the config on every frame, so the displayed numbers follow button presses without
 * rebuilding any widgets. Buttons and text share rowY(), which keeps them aligned, and closing the
 * screen saves once more.
 */
package com.velmemex.gui;

import com.velmemex.client.AutoClicker;
import com.velmemex.config.ModConfig;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class FirstPersonViewScreen extends Screen {
    private static final int PANEL_W = 440;
    private static final int ROW_HEIGHT = 26;
    private static final int BTN_HEIGHT = 18;

    private static final int PANEL = 0xE0182430;
    private static final int LINE = 0x664CC9F0;

    private int panelX;
    private int panelY;

    public FirstPersonViewScreen() {
        super(Component.literal("First Person View"));
    }

    @Override
    protected void init() {
        // init() runs again whenever the window is resized, so the panel position is recomputed
        // each time and stays centred.
        panelX = width / 2 - PANEL_W / 2;
        panelY = 42;
        ModConfig cfg = ModConfig.get();

        // Each row gets a getter and a setter; the setter rounds and clamps, so every button path
        // stays within range.
        addValueRow(0, "Right Hand Height", () -> cfg.rightHandHeight, v -> cfg.rightHandHeight = clampHeight(v), 0.05F, "%.2f");
        addValueRow(1, "Left Hand Height", () -> cfg.leftHandHeight, v -> cfg.leftHandHeight = clampHeight(v), 0.05F, "%.2f");
        addValueRow(2, "Fire Height", () -> cfg.fireHeight, v -> cfg.fireHeight = clampHeight(v), 0.05F, "%.2f");

        addValueRow(3, "Right Hand Item Size", () -> cfg.rightHandItemScale, v -> cfg.rightHandItemScale = clampScale(v), 0.05F, "%.2fx");
        addValueRow(4, "Left Hand Item Size", () -> cfg.leftHandItemScale, v -> cfg.leftHandItemScale = clampScale(v), 0.05F, "%.2fx");

        addCpsRow(5, cfg);

        // Places the bottom buttons 18 pixels below the last row (row 5).
        int doneY = rowY(5) + BTN_HEIGHT + 18;
        addRenderableWidget(Button.builder(Component.literal("HUD Menu"), btn -> {
            ModConfig.save();
            if (minecraft != null) minecraft.setScreen(new InfoViewScreen());
        }).bounds(width / 2 - 165, doneY, 110, BTN_HEIGHT + 2).build());
        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> onClose())
                .bounds(width / 2 - 55, doneY, 110, BTN_HEIGHT + 2).build());
    }

    /**
     * Adds "--" and "++" buttons that step by twice the step, "-" and "+" buttons that step by one
     * step, and a Reset button. Each of them saves right after it changes the value.
     */
    private void addValueRow(int index, String label, DoubleSupplier getter, DoubleConsumer setter, float step, String format) {
        int y = rowY(index);
        int minX = panelX + 268;
        int plusX = panelX + 352;

        addRenderableWidget(Button.builder(Component.literal("--"), btn -> {
            // Example for a height of 0.00 with a step of 0.05: "--" sets it to -0.10, and values
            // stop at the -2.0 limit.
            setter.accept(getter.getAsDouble() - step * 2.0F);
            ModConfig.save();
        }).bounds(minX - 28, y, 26, BTN_HEIGHT).build());
        addRenderableWidget(Button.builder(Component.literal("-"), btn -> {
            setter.accept(getter.getAsDouble() - step);
            ModConfig.save();
        }).bounds(minX, y, 24, BTN_HEIGHT).build());

        addRenderableWidget(Button.builder(Component.literal("+"), btn -> {
            setter.accept(getter.getAsDouble() + step);
            ModConfig.save();
        }).bounds(plusX, y, 24, BTN_HEIGHT).build());
        addRenderableWidget(Button.builder(Component.literal("++"), btn -> {
            setter.accept(getter.getAsDouble() + step * 2.0F);
            ModConfig.save();
        }).bounds(plusX + 26, y, 26, BTN_HEIGHT).build());

        addRenderableWidget(Button.builder(Component.literal("Reset"), btn -> {
            // The default is looked up by the label text, so labels must match the cases in
            // defaultValue() to reset to anything other than 0.
            setter.accept(defaultValue(label));
            ModConfig.save();
        }).bounds(panelX + 176, y, 56, BTN_HEIGHT).build());
    }

    /**
     * Integer version for the click rate: steps of 1 and 5, always passed through
     * AutoClicker.clampCps, so the result stays in 0..100.
     */
    private void addCpsRow(int index, ModConfig cfg) {
        int y = rowY(index);
        int minX = panelX + 268;
        int plusX = panelX + 352;

        addRenderableWidget(Button.builder(Component.literal("--"), btn -> {
            cfg.autoClickerCps = AutoClicker.clampCps(cfg.autoClickerCps - 5);
            ModConfig.save();
        }).bounds(minX - 28, y, 26, BTN_HEIGHT).build());
        addRenderableWidget(Button.builder(Component.literal("-"), btn -> {
            cfg.autoClickerCps = AutoClicker.clampCps(cfg.autoClickerCps - 1);
            ModConfig.save();
        }).bounds(minX, y, 24, BTN_HEIGHT).build());
        addRenderableWidget(Button.builder(Component.literal("+"), btn -> {
            cfg.autoClickerCps = AutoClicker.clampCps(cfg.autoClickerCps + 1);
            ModConfig.save();
        }).bounds(plusX, y, 24, BTN_HEIGHT).build());
        addRenderableWidget(Button.builder(Component.literal("++"), btn -> {
            cfg.autoClickerCps = AutoClicker.clampCps(cfg.autoClickerCps + 5);
            ModConfig.save();
        }).bounds(plusX + 26, y, 26, BTN_HEIGHT).build());

        addRenderableWidget(Button.builder(Component.literal("Reset"), btn -> {
            // Reset goes to 10 CPS.
            cfg.autoClickerCps = 10;
            ModConfig.save();
        }).bounds(panelX + 176, y, 56, BTN_HEIGHT).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        // Height tracks the last row: rowY(5) - panelY = 42 + 5 * 26 = 172, plus 18 + 54 gives 244
        // pixels.
        int panelH = rowY(5) - panelY + BTN_HEIGHT + 54;

        g.fill(panelX, panelY, panelX + PANEL_W, panelY + panelH, PANEL);
        g.outline(panelX, panelY, PANEL_W, panelH, LINE);
        // A 2-pixel strip in the user's accent colour along the top edge.
        g.fill(panelX, panelY, panelX + PANEL_W, panelY + 2, ModConfig.get().accentColor);

        g.centeredText(font, title, width / 2, panelY + 10, 0xFFFFFFFF);

        drawRow(g, 0, "Right Hand Height", ModConfig.get().rightHandHeight, "%.2f");
        drawRow(g, 1, "Left Hand Height", ModConfig.get().leftHandHeight, "%.2f");
        drawRow(g, 2, "Fire Height", ModConfig.get().fireHeight, "%.2f");
        drawRow(g, 3, "Right Hand Item Size", ModConfig.get().rightHandItemScale, "%.2fx");
        drawRow(g, 4, "Left Hand Item Size", ModConfig.get().leftHandItemScale, "%.2fx");
        // Reading through getConfiguredCps() also clamps the stored value on every frame.
        drawIntRow(g, 5, "Auto Clicker CPS", AutoClicker.getConfiguredCps());

        super.extractRenderState(g, mouseX, mouseY, delta);
    }

    private void drawRow(GuiGraphicsExtractor g, int index, String label, float value, String format) {
        int y = rowY(index);
        g.text(font, label, panelX + 24, y + 5, 0xFFFFFFFF, true);
        // The value is centred at panelX + 322, which is midway between the right edge of "-"
        // (292) and the left edge of "+" (352).
        g.centeredText(font, String.format(format, value), panelX + 240 + 82, y + 5, 0xFFFFFFFF);
    }

    private void drawIntRow(GuiGraphicsExtractor g, int index, String label, int value) {
        int y = rowY(index);
        g.text(font, label, panelX + 24, y + 5, 0xFFFFFFFF, true);
        g.centeredText(font, Integer.toString(value), panelX + 240 + 82, y + 5, 0xFFFFFFFF);
    }

    private int rowY(int index) {
        // Example: with panelY 42, row 0 sits at 84 and row 5 at 84 + 130 = 214.
        return panelY + 42 + index * ROW_HEIGHT;
    }
    private static float round(double value) {
        // Rounds to two decimals, for example 0.1234 becomes 0.12, so repeated steps do not build
        // up float drift.
        return Math.round((float) value * 100.0F) / 100.0F;
    }

    private static float clampScale(double value) {
        // Item scale is kept between 0.10x and 3.00x.
        return Math.max(0.10F, Math.min(3.0F, round(value)));
    }

    private static float clampHeight(double value) {
        // Heights are kept between -2.0 and 2.0.
        return Math.max(-2.0F, Math.min(2.0F, round(value)));
    }

    private static float defaultValue(String label) {
        // The two item-size rows reset to 1.0 and every other label resets to 0.0.
        return switch (label) {
            case "Right Hand Item Size", "Left Hand Item Size" -> 1.0F;
            default -> 0.0F;
        };
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }

    @Override
    public void onClose() {
        // Saves on every close path, including Escape, and not only through the Done button.
        ModConfig.save();
        super.onClose();
    }
}
