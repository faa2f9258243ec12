package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;

/**
 * Stand-in of the game's GuiGraphicsExtractor: draws nothing, but prints each call with its
 * coordinates in the GUI after the pose.
 */
public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        System.out.println("fill " + at(x0, y0) + " " + at(x1, y1) + String.format(" #%08X", color));
    }

    public void outline(int x, int y, int width, int height, int color) {
        System.out.println("outline " + at(x, y) + " " + at(x + width, y + height) + String.format(" #%08X", color));
    }

    /**
     * The font and the shadow flag are ignored, so text with and without a shadow prints the same
     * line.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.println("text \"" + text + "\" " + at(x, y) + String.format(" #%08X", color));
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        centeredText(font, text.getString(), x, y, color);
    }

    public void item(ItemStack stack, int x, int y) {
        System.out.println("item " + stack + " " + at(x, y));
    }

    /**
     * Only the durability bar is shown; the game's decorations also draw the stack count above one
     * and the cooldown overlay.
     */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.isDamageableItem() && stack.getDamageValue() > 0) {
            System.out.println("durability bar " + (stack.getMaxDamage() - stack.getDamageValue()) + "/" + stack.getMaxDamage() + " " + at(x + 2, y + 13));
        }
    }

    public void enableScissor(int x0, int y0, int x1, int y1) {
        System.out.println("scissor " + at(x0, y0) + " " + at(x1, y1));
    }

    public void disableScissor() {
        System.out.println("scissor off");
    }

    public void entity(EntityRenderState state, float scale, Vector3f translation, Quaternionf rotation, Quaternionf camera,
                       int x0, int y0, int x1, int y1) {
        System.out.println("entity " + state.entityType.id() + String.format(" scale %.2f ", scale) + at(x0, y0) + " " + at(x1, y1));
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        System.out.println("blit " + texture + " " + at(x, y) + " " + at(x + width, y + height));
    }

    private String at(float x, float y) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        return Math.round(p.x) + " " + Math.round(p.y);
    }
}
