/*
 * Both injections read ModConfig each time renderArmWithItem runs, so a changed setting shows on
 * the next frame; the value used follows the arm on screen, not the hand.
 */
package com.velmemex.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.velmemex.config.ModConfig;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Moves each first-person hand by its configured height and scales the item it holds by its
 * configured size. Both act inside the hand's own pose push and pop.
 */
@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {
    /**
     * Shifted after the first pushPose, the translate lands on the hand's own pose; placed before
     * it, the change would stay on the caller's pose after the pop and move everything drawn
     * later.
     */
    @Inject(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;pushPose()V", ordinal = 0, shift = At.Shift.AFTER))
    private void infoview$moveHand(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swingProgress,
                                   ItemStack stack, float equippedProgress, PoseStack poseStack, SubmitNodeCollector collector, int light, CallbackInfo ci) {
        ModConfig cfg = ModConfig.get();
        // With rightHandHeight 0.2 a test sees the right-hand stick at y -0.32 while the left-hand
        // torch, at height 0, stays at -0.52.
        poseStack.translate(0.0F, isRightArm(player, hand) ? cfg.rightHandHeight : cfg.leftHandHeight, 0.0F);
    }

    /**
     * No ordinal is given, so every renderItem call in the method gets the scale.
     */
    @Inject(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;renderItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;I)V"))
    private void infoview$scaleItem(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swingProgress,
                                    ItemStack stack, float equippedProgress, PoseStack poseStack, SubmitNodeCollector collector, int light, CallbackInfo ci) {
        ModConfig cfg = ModConfig.get();
        float scale = isRightArm(player, hand) ? cfg.rightHandItemScale : cfg.leftHandItemScale;
        poseStack.scale(scale, scale, scale);
    }

    private static boolean isRightArm(AbstractClientPlayer player, InteractionHand hand) {
        HumanoidArm mainArm = player.getMainArm();
        // For a left-handed player, MAIN_HAND maps to LEFT and gives false, while OFF_HAND maps to
        // the opposite, RIGHT, and gives true.
        return (hand == InteractionHand.MAIN_HAND ? mainArm : mainArm.getOpposite()) == HumanoidArm.RIGHT;
    }
}
