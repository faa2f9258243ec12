/*
 * HUD settings panel with side and visibility toggles for each HUD element, the armor order, the
 * HUD scale and an accent colour entered as hex. init() clears and rebuilds the widgets, and each
 * row helper records its label in rowLabels, which the render method then draws. Each toggle keeps
 * its current state in a one-element array that its button lambda can change, and it mirrors that
 * state into ModConfig through a callback. Every change is saved immediately, and the scale and
 * accent colour are read back from the config on each frame.
 */
package com.velmemex.gui;

import com.velmemex.config.ModConfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class InfoViewScreen extends Screen {
    private static final int PANEL_W = 382;
    private static final int ROW_HEIGHT = 24;
    private static final int BTN_HEIGHT = 18;

    private static final int PANEL = 0xE0182430;
    private static final int LINE = 0x664CC9F0;

    private int panelX;
    private int panelY;
    /**
     * Maps row index to label text; insertion order is kept, and labels are drawn by iterating it,
     * so only rows added in init() get a label.
     */
    private final Map<Integer, String> rowLabels = new LinkedHashMap<>();

    public InfoViewScreen() {
        super(Component.literal("Very Useful Mod Settings"));
    }

    @Override
    protected void init() {
        // Cleared first because init() runs again on resize, and old entries would otherwise stay
        // in the map.
        rowLabels.clear();
        panelX = width / 2 - PANEL_W / 2;
        panelY = 34;
        ModConfig cfg = ModConfig.get();

        // Each row receives the current config values and two setters that write the toggled
        // values back into the config.
        addRow(0, "Looking At", cfg.lookingAtLeft, cfg.showLookingAt, v -> cfg.lookingAtLeft = v, v -> cfg.showLookingAt = v);
        addRow(1, "Coords", cfg.coordsLeft, cfg.showCoords, v -> cfg.coordsLeft = v, v -> cfg.showCoords = v);
        addRow(2, "FPS", cfg.fpsLeft, cfg.showFps, v -> cfg.fpsLeft = v, v -> cfg.showFps = v);
        addRow(3, "CPS", cfg.cpsLeft, cfg.showCps, v -> cfg.cpsLeft = v, v -> cfg.showCps = v);
        addRow(4, "BPS", cfg.bpsLeft, cfg.showBps, v -> cfg.bpsLeft = v, v -> cfg.showBps = v);
        addRow(5, "Armor HUD", cfg.armorHudLeft, cfg.showArmorHud, v -> cfg.armorHudLeft = v, v -> cfg.showArmorHud = v);
        addArmorOrderRow(6, "Armor Order", cfg);
        addSizeRow(7, "HUD Size", cfg);
        addAccentHexRow(8, "Accent", cfg);

        int doneY = rowY(8) + BTN_HEIGHT + 18;
        addRenderableWidget(Button.builder(Component.literal("First Person"), btn -> {
            ModConfig.save();
            if (minecraft != null) minecraft.setScreen(new FirstPersonViewScreen());
        }).bounds(width / 2 - 165, doneY, 110, BTN_HEIGHT + 2).build());
        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> onClose())
                .bounds(width / 2 - 55, doneY, 110, BTN_HEIGHT + 2).build());
    }

    private void addRow(int index, String label, boolean isLeft, boolean isOn,
                        Consumer<Boolean> sideCallback, Consumer<Boolean> onCallback) {
        int y = rowY(index);
        // Column offsets 24 + 152 = 176 and 24 + 250 = 274 match the x positions of the "Setting"
        // and "Visible" headers.
        int sideX = panelX + 24 + 152;
        int visibleX = panelX + 24 + 250;
        // A one-element array gives the lambda a mutable holder; it starts from the config value
        // read at init() time.
        boolean[] sideState = { isLeft };

        addRenderableWidget(Button.builder(sideText(sideState[0]), btn -> {
            sideState[0] = !sideState[0];
            btn.setMessage(sideText(sideState[0]));
            sideCallback.accept(sideState[0]);
            ModConfig.save();
        }).bounds(sideX, y, 82, BTN_HEIGHT).build());

        boolean[] onState = { isOn };
        addRenderableWidget(Button.builder(onText(onState[0]), btn -> {
            onState[0] = !onState[0];
            btn.setMessage(onText(onState[0]));
            onCallback.accept(onState[0]);
            ModConfig.save();
        }).bounds(visibleX, y, 64, BTN_HEIGHT).build());

        rowLabels.put(index, label);
    }

    private void addSizeRow(int index, String label, ModConfig cfg) {
        int y = rowY(index);
        int sideX = panelX + 24 + 152;
        rowLabels.put(index, label);

        addRenderableWidget(Button.builder(Component.literal("-"), btn -> {
            // Steps by 0.1 and rounds to tenths within 0.70..1.60; for example 1.0 goes to 1.1,
            // and 1.6 stays at 1.6.
            cfg.hudScale = clampScale(cfg.hudScale - 0.1F);
            ModConfig.save();
        }).bounds(sideX, y, 26, BTN_HEIGHT).build());
        addRenderableWidget(Button.builder(Component.literal("+"), btn -> {
            cfg.hudScale = clampScale(cfg.hudScale + 0.1F);
            ModConfig.save();
        }).bounds(sideX + 66, y, 26, BTN_HEIGHT).build());
    }

    private void addArmorOrderRow(int index, String label, ModConfig cfg) {
        int y = rowY(index);
        int sideX = panelX + 24 + 152;
        rowLabels.put(index, label);

        addRenderableWidget(Button.builder(armorOrderText(cfg.armorHudLeftToRight), btn -> {
            // Flips the config field directly and updates the button label from it, so no separate
            // local state is kept.
            cfg.armorHudLeftToRight = !cfg.armorHudLeftToRight;
            btn.setMessage(armorOrderText(cfg.armorHudLeftToRight));
            ModConfig.save();
        }).bounds(sideX, y, 112, BTN_HEIGHT).build());
    }

    private void addAccentHexRow(int index, String label, ModConfig cfg) {
        int y = rowY(index);
        int fieldX = panelX + 24 + 152;
        rowLabels.put(index, label);

        EditBox accentInput = new EditBox(font, fieldX, y, 92, BTN_HEIGHT, Component.literal("Accent hex"));
        // Seven characters fit a '#' plus six hex digits.
        accentInput.setMaxLength(7);
        accentInput.setValue(formatHex(cfg.accentColor));
        // The responder runs on every edit; incomplete text parses to null and is ignored, so the
        // config keeps the last valid colour while the user types.
        accentInput.setResponder(value -> {
            Integer parsed = parseHexColor(value);
            if (parsed != null) {
                cfg.accentColor = parsed;
                ModConfig.save();
            }
        });
        addRenderableWidget(accentInput);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        // Same height rule as the other screen, measured from row 8: 48 + 8 * 24 = 240, plus 18 +
        // 54 gives 312 pixels.
        int panelH = rowY(8) - panelY + BTN_HEIGHT + 54;
        g.fill(panelX, panelY, panelX + PANEL_W, panelY + panelH, PANEL);
        g.outline(panelX, panelY, PANEL_W, panelH, LINE);
        g.fill(panelX, panelY, panelX + PANEL_W, panelY + 2, ModConfig.get().accentColor);

        g.centeredText(font, title, width / 2, panelY + 10, 0xFFFFFFFF);

        g.text(font, "Element", panelX + 24, panelY + 33, 0xFFB7C3CF, true);
        g.text(font, "Setting", panelX + 176, panelY + 33, 0xFFB7C3CF, true);
        g.text(font, "Visible", panelX + 274, panelY + 33, 0xFFB7C3CF, true);

        for (Map.Entry<Integer, String> entry : rowLabels.entrySet()) {
            int y = rowY(entry.getKey()) + 5;
            g.text(font, entry.getValue(), panelX + 24, y, 0xFFFFFFFF, true);
        }

        // The swatch at panelX + 310 sits to the right of the hex field, which spans 176..268.
        drawColorPreview(g, 8, ModConfig.get().accentColor);
        // The scale is shown as a percentage between the "-" and "+" buttons; for example, 1.1
        // shows as "110%".
        g.centeredText(font, Math.round(ModConfig.get().hudScale * 100.0F) + "%", panelX + 176 + 46, rowY(7) + 5, 0xFFFFFFFF);

        super.extractRenderState(g, mouseX, mouseY, delta);
    }

    private void drawColorPreview(GuiGraphicsExtractor g, int row, int color) {
        int y = rowY(row);
        int previewSize = 20;
        int x = panelX + 310;
        // The swatch is 20 pixels wide and BTN_HEIGHT - 4 = 14 pixels tall, inset 2 pixels inside
        // the row.
        g.fill(x, y + 2, x + previewSize, y + BTN_HEIGHT - 2, color);
        g.outline(x, y + 2, previewSize, BTN_HEIGHT - 4, 0x99FFFFFF);
    }

    private int rowY(int index) {
        return panelY + 48 + index * ROW_HEIGHT;
    }

    private static Component sideText(boolean left) {
        return Component.literal(left ? "Left" : "Right");
    }

    private static Component onText(boolean on) {
        return Component.literal(on ? "On" : "Off");
    }

    private static Component armorOrderText(boolean leftToRight) {
        return Component.literal(leftToRight ? "Head > Feet" : "Feet > Head");
    }

    private static String formatHex(int color) {
        // Drops the alpha byte before formatting; for example, 0xFF123456 becomes "#123456".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * Accepts surrounding spaces and an optional leading '#', then requires exactly six hex
     * digits; anything else, such as "abc", returns null.
     */
    private static Integer parseHexColor(String value) {
        String cleaned = value.trim();
        if (cleaned.startsWith("#")) {
            cleaned = cleaned.substring(1);
        }
        if (!cleaned.matches("[0-9a-fA-F]{6}")) {
            return null;
        }
        // Forces full alpha so the colour is opaque; for example, "#123456" becomes 0xFF123456.
        return 0xFF000000 | Integer.parseInt(cleaned, 16);
    }

    private static float clampScale(float scale) {
        // Rounds to tenths before clamping to 0.70..1.60, so 1.04 becomes 1.0.
        return Math.max(0.70F, Math.min(1.60F, Math.round(scale * 10.0F) / 10.0F));
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }

    @Override
    public void onClose() {
        // Saves on every close path, including Escape.
        ModConfig.save();
        super.onClose();
    }
}
