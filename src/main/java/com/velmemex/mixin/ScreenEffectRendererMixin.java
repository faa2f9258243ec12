/*
 * The HEAD push and RETURN pop bracket each renderFire call, so the translate touches only that
 * call's fire and the caller gets its pose back unchanged. A test with fireHeight -1.95 sees the
 * fire at y -2.25: the overlay's own -0.30 plus the setting.
 */
package com.velmemex.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.velmemex.config.ModConfig;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Moves the first-person fire overlay by the configured fire height, in a pose of its own. */
@Mixin(ScreenEffectRenderer.class)
public class ScreenEffectRendererMixin {
    @Inject(method = "renderFire", at = @At("HEAD"))
    private static void infoview$moveFire(PoseStack poseStack, MultiBufferSource bufferSource, TextureAtlasSprite sprite, CallbackInfo ci) {
        poseStack.pushPose();
        poseStack.translate(0.0F, ModConfig.get().fireHeight, 0.0F);
    }

    /**
     * RETURN matches every return in the method, so each exit pops once.
     */
    @Inject(method = "renderFire", at = @At("RETURN"))
    private static void infoview$restoreFire(PoseStack poseStack, MultiBufferSource bufferSource, TextureAtlasSprite sprite, CallbackInfo ci) {
        poseStack.popPose();
    }
}
