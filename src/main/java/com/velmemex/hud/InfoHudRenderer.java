/*
 * Draws a client-side heads-up display each frame: a panel that slides down from the top edge to
 * describe the current look target (block, entity or player) with a small preview, columns of stat
 * lines along the top-left and top-right edges, and the worn armor pieces beside the hotbar with
 * durability warnings. render is the only entry point. It reads ModConfig and
 * LookingAtTracker.CURRENT and scales the panel and stat columns by the configured HUD scale. It
 * passes the panel's current bottom edge to the stat column on the same side, so that column
 * starts below the panel and moves with it. The armor row is drawn after the scale is undone, so
 * it stays in unscaled GUI coordinates next to the hotbar. The slide animation lives in two static
 * fields that every render call reads and updates.
 */
package com.velmemex.hud;

import com.velmemex.client.InfoViewClient;
import com.velmemex.config.ModConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Holds only static state and static helpers; render is its single public method.
 */
public class InfoHudRenderer {

    /**
     * 0 means the looking-at panel is fully shown and 1 means it is fully hidden above the top
     * edge; it starts hidden.
     */
    private static float slideProgress = 1f;
    /**
     * Wall-clock time of the previous render call, used to turn elapsed time into a slide step.
     */
    private static long lastUpdateMs = System.currentTimeMillis();

    /**
     * Used both as the margin from the screen edges and as the padding inside the panel.
     */
    private static final int PANEL_PADDING = 5;
    private static final int LINE_HEIGHT = 10;
    private static final int GAP = 4;
    private static final int PANEL_WIDTH = 184;
    private static final int PREVIEW_SIZE = 32;
    private static final int ARMOR_SLOT_SIZE = 20;
    private static final int ARMOR_SLOT_GAP = 1;
    private static final int HOTBAR_WIDTH = 182;
    /**
     * Hotbar size in unscaled GUI pixels, used only to place the armor row beside the centered
     * hotbar.
     */
    private static final int HOTBAR_HEIGHT = 22;
    /**
     * Extra shift applied to the armor row when the offhand slot sits on the same side of the
     * hotbar.
     */
    private static final int OFFHAND_SLOT_WIDTH = 29;
    private static final int ARMOR_HOTBAR_GAP = 2;
    /**
     * Texture that drawArmorSlot copies its slot background from.
     */
    private static final Identifier INVENTORY_TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/inventory.png");

    /**
     * Colors are ARGB; the 0xAA alpha makes the background partly see-through.
     */
    private static final int BG_COLOR      = 0xAA101820;
    private static final int TEXT_COLOR    = 0xFFFFFFFF;
    private static final int MUTED_TEXT    = 0xFFB7C3CF;
    private static final int HEALTH_BG     = 0xFF24303A;
    private static final int HUNGER_FG     = 0xFFFFA24A;

    public static void render(GuiGraphicsExtractor ctx, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        // Nothing is drawn without a player, or when the player's option to hide the GUI is on.
        if (client.player == null || client.options.hideGui) return;

        ModConfig cfg = ModConfig.get();
        Font font = client.font;

        // The scale is clamped to 0.7–1.6, and the screen size is divided by it so layout is done
        // in scaled units; for example, a GUI width of 480 at scale 1.5 gives a layout width of
        // 320.
        float scale = Math.max(0.7f, Math.min(1.6f, cfg.hudScale));
        int screenW = Math.round(ctx.guiWidth() / scale);
        int screenH = Math.round(ctx.guiHeight() / scale);

        // Slide the looking-at panel in or out over 200 ms
        long now = System.currentTimeMillis();
        // dt is the fraction of a full 200 ms slide that has elapsed, so 100 ms gives 0.5; a long
        // pause gives a large step, and the clamps below absorb it.
        float dt = (now - lastUpdateMs) / 200f;
        lastUpdateMs = now;
        boolean hasTarget = LookingAtTracker.CURRENT.hasTarget();
        // Moves toward 0 (shown) while there is a target and the panel is enabled, and toward 1
        // (hidden) otherwise.
        if (hasTarget && cfg.showLookingAt) {
            slideProgress = Math.max(0f, slideProgress - dt);
        } else {
            slideProgress = Math.min(1f, slideProgress + dt);
        }

        // try/finally pops the matrix even if drawing throws, which keeps the pose stack balanced
        // for the rest of the GUI.
        ctx.pose().pushMatrix();
        ctx.pose().scale(scale);
        try {
            // With no panel, both stat columns start at the top margin.
            int leftPanelBottom = PANEL_PADDING;
            int rightPanelBottom = PANEL_PADDING;
            // The panel is still drawn while it slides out after the target is lost, and its size
            // and text then come from whatever CURRENT holds at that moment.
            if (cfg.showLookingAt && slideProgress < 1.0f) {
                int panelH = computePanelHeight(LookingAtTracker.CURRENT);
                boolean left = cfg.lookingAtLeft;
                // At progress 1 the panel moves up by its height plus 12 px, putting it fully
                // above the screen; for a 44 px block panel at 0.5, the offset is
                // (int)(0.5*56)=28, so panelY=5-28=-23.
                int slideOffset = (int) (slideProgress * (panelH + LINE_HEIGHT + 2));
                int panelY = PANEL_PADDING - slideOffset;
                int panelX = left ? PANEL_PADDING : screenW - PANEL_WIDTH - PANEL_PADDING;

                drawPanel(ctx, panelX, panelY, PANEL_WIDTH, panelH, BG_COLOR, cfg.accentColor);
                drawPreview(ctx, client, LookingAtTracker.CURRENT, panelX + PANEL_PADDING, panelY + PANEL_PADDING);
                // Text starts to the right of the 32 px preview, with a 7 px gap.
                drawLookingAtContent(ctx, font, LookingAtTracker.CURRENT, panelX + PANEL_PADDING + PREVIEW_SIZE + 7, panelY + PANEL_PADDING);
                if (left) {
                    // The stats on this side begin GAP below the panel's current bottom; with
                    // panelY=-23 and a height of 44 that is 25, so the stats slide along with the
                    // panel.
                    leftPanelBottom = panelY + panelH + GAP;
                } else {
                    rightPanelBottom = panelY + panelH + GAP;
                }
            }
            drawStatsBar(ctx, font, client, cfg, screenW, leftPanelBottom, rightPanelBottom);
        } finally {
            ctx.pose().popMatrix();
        }
        // Drawn outside the scaled pose and given the raw GUI size, so the armor row keeps its
        // place beside the hotbar at any HUD scale.
        drawArmorHud(ctx, font, client, cfg, ctx.guiWidth(), ctx.guiHeight());
    }

    /**
     * Each target type gets a fixed panel height; players get the tallest panel because of the
     * extra hunger row, and any other type gets 22.
     */
    private static int computePanelHeight(TargetInfo info) {
        return switch (info.type) {
            case PLAYER -> 66;
            case ENTITY -> 54;
            case BLOCK  -> 44;
            default     -> 22;
        };
    }

    /**
     * Fills the background, then a 2 px accent strip down the left edge, then a 1 px top line in
     * the accent color at alpha 0xCC.
     */
    private static void drawPanel(GuiGraphicsExtractor ctx, int x, int y, int w, int h, int bg, int accent) {
        ctx.fill(x, y, x + w, y + h, bg);
        ctx.fill(x, y, x + 2, y + h, accent);
        ctx.fill(x, y, x + w, y + 1, withAlpha(accent, 0xCC));
    }

    private static void drawPreview(GuiGraphicsExtractor ctx, Minecraft client, TargetInfo info, int x, int y) {
        ctx.fill(x, y, x + PREVIEW_SIZE, y + PREVIEW_SIZE, 0x66101820);
        ctx.outline(x, y, PREVIEW_SIZE, PREVIEW_SIZE, 0x55FFFFFF);

        // Item icons are 16 px, so an offset of 8 centers the block item in the 32 px box.
        if (info.type == TargetInfo.TargetType.BLOCK && info.blockStack != null && !info.blockStack.isEmpty()) {
            ctx.item(info.blockStack, x + 8, y + 8);
            return;
        }

        Entity entity = info.entity;
        if ((info.type == TargetInfo.TargetType.ENTITY || info.type == TargetInfo.TargetType.PLAYER) && entity != null) {
            // The render state is extracted at partial tick 0, and its shadow pieces and outline
            // color are cleared so neither is drawn in the preview.
            EntityRenderState state = client.getEntityRenderDispatcher().extractEntity(entity, 0.0F);
            state.shadowPieces.clear();
            state.outlineColor = 0;
            normalizeEntityStateScale(state);
            // The model is given a half turn about Z, with an identity camera rotation.
            Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI);
            Quaternionf camera = new Quaternionf();
            // The scissor clips the larger draw area back to the 32 px box; finally makes sure the
            // scissor is always disabled again.
            ctx.enableScissor(x, y, x + PREVIEW_SIZE, y + PREVIEW_SIZE);
            try {
                // The entity's draw area is 12 px larger on each side than the 32 px box, and the
                // scissor does the clipping, so the area spans x-12 to x+44.
                int renderPadding = 12;
                int centerX = x + PREVIEW_SIZE / 2;
                int centerY = y + PREVIEW_SIZE / 2;
                EntitySize size = entitySize(entity, state);
                // The scale comes from entityPreviewScale, and the translation lifts the model by
                // half its height so it sits centered on the box's middle.
                ctx.entity(state, entityPreviewScale(size), new Vector3f(0, size.height() / 2f, 0), rotation, camera,
                    centerX - PREVIEW_SIZE / 2 - renderPadding, centerY - PREVIEW_SIZE / 2 - renderPadding,
                    centerX + PREVIEW_SIZE / 2 + renderPadding, centerY + PREVIEW_SIZE / 2 + renderPadding);
            } finally {
                ctx.disableScissor();
            }
        }
    }

    // Undo the entity's own scale so the preview fits it like an unscaled one
    private static void normalizeEntityStateScale(EntityRenderState state) {
        // A scale of 0 is skipped to avoid dividing by zero; for example, a scale of 2 with a box
        // width of 1.2 gives a width of 0.6 at scale 1.
        if (state instanceof LivingEntityRenderState living
                && living.scale != 0.0f) {
            living.boundingBoxWidth /= living.scale;
            living.boundingBoxHeight /= living.scale;
            living.scale = 1.0f;
        }
    }

    /**
     * For the three types whose size varies, the size is read from the render state; every other
     * type uses the table, and falls back to the render-state box with length equal to width when
     * the id is absent.
     */
    private static EntitySize entitySize(Entity entity, EntityRenderState state) {
        String entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
        if (isDynamicallySized(entityId)) {
            return new EntitySize(state.boundingBoxWidth, state.boundingBoxHeight, state.boundingBoxWidth);
        }
        return ENTITY_SIZES.getOrDefault(entityId, new EntitySize(state.boundingBoxWidth, state.boundingBoxHeight, state.boundingBoxWidth));
    }

    private static boolean isDynamicallySized(String entityId) {
        return entityId.equals("minecraft:slime") || entityId.equals("minecraft:magma_cube") || entityId.equals("minecraft:pufferfish");
    }

    /**
     * Fits the larger of height and horizontal extent into 86% of 32 px (27.52). A zombie
     * (0.6×1.95) gets min(27.52/1.95, 27.52/0.6)=14.11. The 0.4 floor caps the scale at 68.8 for
     * tiny entities.
     */
    private static float entityPreviewScale(EntitySize size) {
        float height = Math.max(0.4f, size.height());
        float width = Math.max(0.4f, Math.max(size.width(), size.length()));
        float side = PREVIEW_SIZE * 0.86f;
        float heightFit = side / height;
        float widthFit = side / width;
        return Math.min(heightFit, widthFit);
    }

    /**
     * Per-type width, height and length keyed by registry id string. Map.ofEntries gives an
     * unmodifiable map and throws at class initialization if a key is repeated.
     */
    private static final Map<String, EntitySize> ENTITY_SIZES = Map.ofEntries(
        Map.entry("minecraft:allay", new EntitySize(0.35f, 0.6f, 0.35f)),
        Map.entry("minecraft:armadillo", new EntitySize(0.7f, 0.7f, 0.7f)),
        Map.entry("minecraft:axolotl", new EntitySize(0.75f, 0.42f, 0.75f)),
        Map.entry("minecraft:bat", new EntitySize(0.5f, 0.9f, 0.5f)),
        Map.entry("minecraft:bee", new EntitySize(0.7f, 0.6f, 0.7f)),
        Map.entry("minecraft:camel", new EntitySize(1.7f, 2.375f, 1.7f)),
        Map.entry("minecraft:cat", new EntitySize(0.6f, 0.7f, 0.6f)),
        Map.entry("minecraft:chicken", new EntitySize(0.4f, 0.7f, 0.4f)),
        Map.entry("minecraft:cod", new EntitySize(0.5f, 0.3f, 0.5f)),
        Map.entry("minecraft:cow", new EntitySize(0.9f, 1.4f, 0.9f)),
        Map.entry("minecraft:dolphin", new EntitySize(0.9f, 0.6f, 0.9f)),
        Map.entry("minecraft:donkey", new EntitySize(1.3965f, 1.5f, 1.3965f)),
        Map.entry("minecraft:fox", new EntitySize(0.6f, 0.7f, 0.6f)),
        Map.entry("minecraft:frog", new EntitySize(0.5f, 0.5f, 0.5f)),
        Map.entry("minecraft:glow_squid", new EntitySize(0.8f, 0.8f, 0.8f)),
        Map.entry("minecraft:goat", new EntitySize(0.9f, 1.3f, 0.9f)),
        Map.entry("minecraft:horse", new EntitySize(1.3965f, 1.6f, 1.3965f)),
        Map.entry("minecraft:iron_golem", new EntitySize(1.4f, 2.7f, 1.4f)),
        Map.entry("minecraft:llama", new EntitySize(0.9f, 1.87f, 0.9f)),
        Map.entry("minecraft:mooshroom", new EntitySize(0.9f, 1.4f, 0.9f)),
        Map.entry("minecraft:mule", new EntitySize(1.3965f, 1.6f, 1.3965f)),
        Map.entry("minecraft:ocelot", new EntitySize(0.6f, 0.7f, 0.6f)),
        Map.entry("minecraft:panda", new EntitySize(1.3f, 1.25f, 1.3f)),
        Map.entry("minecraft:parrot", new EntitySize(0.5f, 0.9f, 0.5f)),
        Map.entry("minecraft:pig", new EntitySize(0.9f, 0.9f, 0.9f)),
        Map.entry("minecraft:polar_bear", new EntitySize(1.4f, 1.4f, 1.4f)),
        Map.entry("minecraft:rabbit", new EntitySize(0.4f, 0.5f, 0.4f)),
        Map.entry("minecraft:salmon", new EntitySize(0.7f, 0.4f, 0.7f)),
        Map.entry("minecraft:sheep", new EntitySize(0.9f, 1.3f, 0.9f)),
        Map.entry("minecraft:sniffer", new EntitySize(1.9f, 1.75f, 1.9f)),
        Map.entry("minecraft:snow_golem", new EntitySize(0.7f, 1.9f, 0.7f)),
        Map.entry("minecraft:squid", new EntitySize(0.8f, 0.8f, 0.8f)),
        Map.entry("minecraft:strider", new EntitySize(0.9f, 1.7f, 0.9f)),
        Map.entry("minecraft:tadpole", new EntitySize(0.4f, 0.3f, 0.4f)),
        Map.entry("minecraft:trader_llama", new EntitySize(0.9f, 1.87f, 0.9f)),
        Map.entry("minecraft:tropical_fish", new EntitySize(0.5f, 0.4f, 0.5f)),
        Map.entry("minecraft:turtle", new EntitySize(1.2f, 0.4f, 1.2f)),
        Map.entry("minecraft:villager", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:wandering_trader", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:wolf", new EntitySize(0.6f, 0.85f, 0.6f)),
        Map.entry("minecraft:blaze", new EntitySize(0.6f, 1.8f, 0.6f)),
        Map.entry("minecraft:bogged", new EntitySize(0.6f, 1.99f, 0.6f)),
        Map.entry("minecraft:breeze", new EntitySize(0.6f, 1.77f, 0.6f)),
        Map.entry("minecraft:cave_spider", new EntitySize(0.7f, 0.5f, 0.7f)),
        Map.entry("minecraft:creaking", new EntitySize(0.9f, 2.7f, 0.9f)),
        Map.entry("minecraft:creeper", new EntitySize(0.6f, 1.7f, 0.6f)),
        Map.entry("minecraft:drowned", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:elder_guardian", new EntitySize(1.9975f, 1.9975f, 1.9975f)),
        Map.entry("minecraft:enderman", new EntitySize(0.6f, 2.9f, 0.6f)),
        Map.entry("minecraft:endermite", new EntitySize(0.4f, 0.3f, 0.4f)),
        Map.entry("minecraft:evoker", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:ghast", new EntitySize(4.0f, 4.0f, 4.0f)),
        Map.entry("minecraft:guardian", new EntitySize(0.85f, 0.85f, 0.85f)),
        Map.entry("minecraft:hoglin", new EntitySize(1.39f, 1.4f, 1.39f)),
        Map.entry("minecraft:husk", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:phantom", new EntitySize(0.9f, 0.5f, 0.9f)),
        Map.entry("minecraft:piglin", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:piglin_brute", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:pillager", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:ravager", new EntitySize(1.95f, 2.2f, 1.95f)),
        Map.entry("minecraft:shulker", new EntitySize(1.0f, 1.0f, 1.0f)),
        Map.entry("minecraft:silverfish", new EntitySize(0.4f, 0.3f, 0.4f)),
        Map.entry("minecraft:skeleton", new EntitySize(0.6f, 1.99f, 0.6f)),
        Map.entry("minecraft:spider", new EntitySize(1.4f, 0.9f, 1.4f)),
        Map.entry("minecraft:stray", new EntitySize(0.6f, 1.99f, 0.6f)),
        Map.entry("minecraft:vex", new EntitySize(0.4f, 0.8f, 0.4f)),
        Map.entry("minecraft:vindicator", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:warden", new EntitySize(0.9f, 2.9f, 0.9f)),
        Map.entry("minecraft:witch", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:wither_skeleton", new EntitySize(0.7f, 2.4f, 0.7f)),
        Map.entry("minecraft:zoglin", new EntitySize(1.39f, 1.4f, 1.39f)),
        Map.entry("minecraft:zombie", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:zombified_piglin", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:ender_dragon", new EntitySize(16.0f, 8.0f, 16.0f)),
        Map.entry("minecraft:wither", new EntitySize(0.9f, 3.5f, 0.9f)),
        Map.entry("minecraft:giant", new EntitySize(3.6f, 12.0f, 3.6f)),
        Map.entry("minecraft:illusioner", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:skeleton_horse", new EntitySize(1.3965f, 1.6f, 1.3965f)),
        Map.entry("minecraft:zombie_horse", new EntitySize(1.3965f, 1.6f, 1.3965f)),
        Map.entry("minecraft:zombie_villager", new EntitySize(0.6f, 1.95f, 0.6f)),
        Map.entry("minecraft:mannequin", new EntitySize(0.6f, 1.8f, 0.6f)),
        Map.entry("minecraft:player", new EntitySize(0.6f, 1.8f, 0.6f))
    );

    /**
     * Dimensions in blocks; entitySize copies width into length when it reads them from the render
     * state.
     */
    private record EntitySize(float width, float height, float length) {
    }

    private static void drawLookingAtContent(GuiGraphicsExtractor ctx, Font font, TargetInfo info, int x, int y) {
        // Rows start 1 px below the padding, and each later row is placed relative to the one
        // before.
        int cy = y + 1;

        switch (info.type) {
            case BLOCK -> {
                ctx.text(font, info.blockName, x, cy, TEXT_COLOR, true);
                cy += LINE_HEIGHT + 2;
                ctx.text(font, String.format("XYZ %d, %d, %d", info.blockX, info.blockY, info.blockZ), x, cy, MUTED_TEXT, true);
            }
            case ENTITY -> {
                ctx.text(font, info.entityName, x, cy, TEXT_COLOR, true);
                cy += LINE_HEIGHT + 3;
                // Entities show a bar only when their max health is positive, while players always
                // get one.
                if (info.maxHealth > 0) {
                    drawHealthBar(ctx, font, x, cy, info.health, info.maxHealth);
                }
            }
            case PLAYER -> {
                ctx.text(font, info.entityName, x, cy, TEXT_COLOR, true);
                cy += LINE_HEIGHT + 3;
                drawHealthBar(ctx, font, x, cy, info.health, info.maxHealth);
                cy += LINE_HEIGHT + 4;
                // The hunger bar always uses 20 as its maximum.
                drawHungerBar(ctx, font, x, cy, info.hunger, 20);
            }
            default -> {}
        }
    }

    private static void drawHealthBar(GuiGraphicsExtractor ctx, Font font, int x, int y, float health, float maxHealth) {
        int barW = 130;
        // pct is clamped to 0–1 and is 0 when maxHealth is not positive; 15/20 gives 0.75, so the
        // bar fills round(97.5)=98 of 130 px.
        float pct = maxHealth <= 0 ? 0 : Math.max(0, Math.min(1, health / maxHealth));
        ctx.fill(x, y + 2, x + barW, y + 10, HEALTH_BG);
        int fill = Math.round(pct * barW);
        // A zero-width fill is skipped.
        if (fill > 0) ctx.fill(x, y + 2, x + fill, y + 10, healthColor(pct));
        // The label is drawn over the bar, starting 2 px in from its left edge.
        ctx.text(font, String.format("HP %.1f/%.1f", health, maxHealth), x + 2, y + 2, TEXT_COLOR, true);
    }

    private static void drawHungerBar(GuiGraphicsExtractor ctx, Font font, int x, int y, int hunger, int maxHunger) {
        int barW = 130;
        ctx.fill(x, y + 2, x + barW, y + 10, HEALTH_BG);
        // For example, 7/20 is 0.35 of 130 px, which is 45.5 and rounds to 46 px.
        int fill = Math.round(Math.max(0, Math.min(1, hunger / (float) maxHunger)) * barW);
        if (fill > 0) ctx.fill(x, y + 2, x + fill, y + 10, HUNGER_FG);
        ctx.text(font, String.format("Food %d/%d", hunger, maxHunger), x + 2, y + 2, TEXT_COLOR, true);
    }

    private static void drawStatsBar(GuiGraphicsExtractor ctx, Font font, Minecraft client, ModConfig cfg, int screenW, int leftY, int rightY) {
        // Each stat goes to the left or right list by its own flag, so the order within a column
        // is always coordinates, FPS, CPS, then BPS.
        List<String> leftLines = new ArrayList<>();
        List<String> rightLines = new ArrayList<>();

        if (cfg.showCoords && client.player != null) {
            String text = String.format("XYZ %.1f / %.1f / %.1f",
                    client.player.getX(), client.player.getY(), client.player.getZ());
            (cfg.coordsLeft ? leftLines : rightLines).add(text);
        }
        if (cfg.showFps) {
            (cfg.fpsLeft ? leftLines : rightLines).add("FPS " + client.getFps());
        }
        if (cfg.showCps) {
            (cfg.cpsLeft ? leftLines : rightLines).add("CPS " + InfoViewClient.CPS_COUNTER.getPerSecond());
        }
        if (cfg.showBps) {
            (cfg.bpsLeft ? leftLines : rightLines).add(String.format("BPS: %.3f", movementBps(client)));
        }

        // Math.max stops a panel that is partly off-screen from pushing the stats above the top
        // margin; the right column is anchored at its right edge.
        drawStatsColumn(ctx, font, leftLines, PANEL_PADDING, Math.max(PANEL_PADDING, leftY), true, cfg);
        drawStatsColumn(ctx, font, rightLines, screenW - PANEL_PADDING, Math.max(PANEL_PADDING, rightY), false, cfg);
    }

    /**
     * On the left, x is the box's left edge; on the right, it is the box's right edge. Either way
     * the box is text width + 8 wide and the text sits 5 px in from its left edge, past the 2 px
     * accent.
     */
    private static void drawStatsColumn(GuiGraphicsExtractor ctx, Font font, List<String> lines, int x, int y, boolean left, ModConfig cfg) {
        int cy = y;
        for (String line : lines) {
            int tw = font.width(line);
            int boxX = left ? x : x - tw - 8;
            ctx.fill(boxX, cy - 1, boxX + tw + 8, cy + 10, BG_COLOR);
            ctx.fill(boxX, cy - 1, boxX + 2, cy + 10, cfg.accentColor);
            ctx.text(font, line, left ? x + 5 : x - tw - 3, cy, TEXT_COLOR, true);
            cy += LINE_HEIGHT + 2;
        }
    }

    private static void drawArmorHud(GuiGraphicsExtractor ctx, Font font, Minecraft client, ModConfig cfg, int screenW, int screenH) {
        if (!cfg.showArmorHud || client.player == null) return;
        List<ItemStack> armor = equippedArmor(client);
        if (armor.isEmpty()) return;
        // The list arrives ordered head to feet, and reversing it puts the feet first.
        if (!cfg.armorHudLeftToRight) {
            Collections.reverse(armor);
        }

        // Four pieces give 4*20 + 3*1 = 83 px.
        int width = armor.size() * ARMOR_SLOT_SIZE + (armor.size() - 1) * ARMOR_SLOT_GAP;
        // The hotbar is centered on the screen.
        int hotbarX = screenW / 2 - HOTBAR_WIDTH / 2;
        int hotbarY = screenH - HOTBAR_HEIGHT;
        boolean hasOffhand = !client.player.getOffhandItem().isEmpty();
        HumanoidArm offhandSide = client.player.getMainArm().getOpposite();
        // On the left the row ends 2 px before the hotbar; on the right it starts 2 px after it.
        int x = cfg.armorHudLeft
                ? hotbarX - width - ARMOR_HOTBAR_GAP
                : hotbarX + HOTBAR_WIDTH + ARMOR_HOTBAR_GAP;
        // Keep clear of the offhand slot when it sits on the same side
        if (hasOffhand) {
            // The offhand slot is on the side opposite the main arm.
            if (cfg.armorHudLeft && offhandSide == HumanoidArm.LEFT) {
                x -= OFFHAND_SLOT_WIDTH;
            } else if (!cfg.armorHudLeft && offhandSide == HumanoidArm.RIGHT) {
                x += OFFHAND_SLOT_WIDTH;
            }
        }
        // Slots start 3 px below the hotbar's top edge.
        int y = hotbarY + 3;

        for (int i = 0; i < armor.size(); i++) {
            int slotX = x + i * (ARMOR_SLOT_SIZE + ARMOR_SLOT_GAP);
            drawArmorSlot(ctx, font, armor.get(i), slotX, y);
        }
    }

    /**
     * Returns a new list of the non-empty stacks in head, chest, legs, feet order, so the caller
     * may reverse it.
     */
    private static List<ItemStack> equippedArmor(Minecraft client) {
        EquipmentSlot[] order = new EquipmentSlot[]{
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
        };
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : order) {
            ItemStack stack = client.player.getItemBySlot(slot);
            if (!stack.isEmpty()) {
                armor.add(stack);
            }
        }
        return armor;
    }

    private static void drawArmorSlot(GuiGraphicsExtractor ctx, Font font, ItemStack stack, int x, int y) {
        // Copies a 20×20 region at (7, 141) from the 256×256 texture as the slot background.
        ctx.blit(RenderPipelines.GUI_TEXTURED, INVENTORY_TEXTURE, x, y, 7.0f, 141.0f, ARMOR_SLOT_SIZE, ARMOR_SLOT_SIZE, 256, 256);
        // The item is inset 1 px inside the 20 px slot.
        int itemX = x + 1;
        int itemY = y + 1;
        ctx.item(stack, itemX, itemY);
        ctx.itemDecorations(font, stack, itemX, itemY);

        String warning = durabilityWarning(stack);
        if (!warning.isEmpty()) {
            // The badge is the text width plus 3, clamped to 10–20 px, and is centered over the
            // slot.
            int warningW = Math.max(10, Math.min(ARMOR_SLOT_SIZE, font.width(warning) + 3));
            // The badge bobs ±2 px on a sine with a period of 2π·120 ms, about 754 ms.
            int wiggle = Math.round((float) Math.sin(System.currentTimeMillis() / 120.0) * 2f);
            int warningX = x + (ARMOR_SLOT_SIZE - warningW) / 2;
            // The badge sits 19 px above the slot's top edge.
            int warningY = y - 19 + wiggle;
            ctx.fill(warningX, warningY, warningX + warningW, warningY + 9, 0xFFE11D48);
            ctx.text(font, warning, warningX + 1, warningY + 1, TEXT_COLOR, true);
        }
    }

    /**
     * Returns an empty string for undamageable items or a non-positive max damage. Otherwise it
     * takes the remaining fraction: max 363 with 330 damage leaves 33/363≈0.091, which gives "!!".
     */
    private static String durabilityWarning(ItemStack stack) {
        if (!stack.isDamageableItem() || stack.getMaxDamage() <= 0) return "";
        float remaining = (stack.getMaxDamage() - stack.getDamageValue()) / (float) stack.getMaxDamage();
        if (remaining <= 0.05f) return "!!!";
        if (remaining <= 0.10f) return "!!";
        if (remaining <= 0.20f) return "!";
        return "";
    }

    /**
     * The scale is piecewise: below half it blends the first color into the second, and from half
     * up it blends the second into the third; pct 0.25 blends the first two at 0.5.
     */
    private static int healthColor(float pct) {
        pct = Math.max(0, Math.min(1, pct));
        if (pct < 0.5f) {
            return lerpColor(0xFFEF4444, 0xFFFFB703, pct / 0.5f);
        }
        return lerpColor(0xFFFFB703, 0xFF4ADE80, (pct - 0.5f) / 0.5f);
    }

    /**
     * Each RGB channel is interpolated and rounded, and the result is always fully opaque whatever
     * the input alphas are.
     */
    private static int lerpColor(int from, int to, float amount) {
        int r = Math.round(((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * amount);
        int g = Math.round(((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * amount);
        int b = Math.round((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * amount);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Horizontal velocity per tick times 20 ticks per second, with vertical motion ignored; 0.1
     * blocks per tick gives 2.0.
     */
    private static double movementBps(Minecraft client) {
        if (client.player == null) return 0.0;
        double dx = client.player.getDeltaMovement().x;
        double dz = client.player.getDeltaMovement().z;
        return Math.sqrt(dx * dx + dz * dz) * 20.0;
    }

    /**
     * Replaces the top byte with alpha, which is expected to be 0–255.
     */
    private static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
