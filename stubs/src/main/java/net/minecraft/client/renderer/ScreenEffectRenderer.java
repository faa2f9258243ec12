package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

/** Stand-in of the game's ScreenEffectRenderer: the first-person fire overlay while the player burns. */
public class ScreenEffectRenderer {
    private static final TextureAtlasSprite FIRE = new TextureAtlasSprite(Identifier.withDefaultNamespace("block/fire_1"));

    public static void renderScreenEffect(boolean onFire, PoseStack poseStack, MultiBufferSource bufferSource) {
        if (onFire) {
            // Submits a single fire overlay, whereas the game draws the fire twice, shifted to
            // each side of the screen.
            renderFire(poseStack, bufferSource, FIRE);
        }
    }

    private static void renderFire(PoseStack poseStack, MultiBufferSource bufferSource, TextureAtlasSprite sprite) {
        poseStack.pushPose();
        poseStack.translate(0.0F, -0.3F, 0.0F);
        bufferSource.submit("fire " + sprite, poseStack);
        poseStack.popPose();
    }
}
