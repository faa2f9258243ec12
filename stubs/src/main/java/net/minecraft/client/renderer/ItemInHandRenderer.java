package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in of the game's ItemInHandRenderer: each hand is posed at the game's resting first-person
 * place inside its own push and pop, then its held item, or the bare main-hand arm, is submitted.
 */
public class ItemInHandRenderer {
    public void renderHandsWithItems(float partialTick, PoseStack poseStack, SubmitNodeCollector collector, LocalPlayer player, int light) {
        for (InteractionHand hand : InteractionHand.values()) {
            // Pitch, swing and equip progress are always zero, so each hand rests fully equipped
            // and never swings, while the game eases and swings them.
            renderArmWithItem(player, partialTick, 0.0F, hand, 0.0F, player.getItemInHand(hand), 0.0F, poseStack, collector, light);
        }
    }

    private void renderArmWithItem(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swingProgress,
                                   ItemStack stack, float equippedProgress, PoseStack poseStack, SubmitNodeCollector collector, int light) {
        boolean mainHand = hand == InteractionHand.MAIN_HAND;
        HumanoidArm arm = mainHand ? player.getMainArm() : player.getMainArm().getOpposite();
        poseStack.pushPose();
        poseStack.translate(arm == HumanoidArm.RIGHT ? 0.56F : -0.56F, -0.52F - equippedProgress * 0.6F, -0.72F);
        if (!stack.isEmpty()) {
            ItemDisplayContext context = arm == HumanoidArm.RIGHT ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
            renderItem(player, stack, context, poseStack, collector, light);
        } else if (mainHand) {
            collector.submit("arm " + arm, poseStack);
        }
        poseStack.popPose();
    }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                           SubmitNodeCollector collector, int light) {
        collector.submit("item " + stack + " " + displayContext, poseStack);
    }
}
