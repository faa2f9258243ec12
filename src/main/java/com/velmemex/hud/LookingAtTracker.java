/*
 * Builds a new TargetInfo from the client's hit result on each call and assigns it to CURRENT only
 * once it is filled, so fields from an earlier target never carry over to the next. A miss, or a
 * block hit while no level is loaded, leaves type NONE.
 */
package com.velmemex.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** Reads the crosshair's hit result once a tick into CURRENT, which the HUD draws. */
public class LookingAtTracker {
    public static TargetInfo CURRENT = new TargetInfo();

    public static void update(Minecraft client) {
        TargetInfo info = new TargetInfo();
        HitResult hit = client.hitResult;
        // Minecraft reports a miss as a BlockHitResult of type MISS, so the type check is what
        // keeps misses out of this branch.
        if (hit instanceof BlockHitResult blockHit && hit.getType() == HitResult.Type.BLOCK && client.level != null) {
            BlockPos pos = blockHit.getBlockPos();
            Block block = client.level.getBlockState(pos).getBlock();
            info.type = TargetInfo.TargetType.BLOCK;
            // A block with no item form gives an air stack here.
            info.blockStack = new ItemStack(block.asItem());
            info.blockName = block.getName().getString();
            info.blockX = pos.getX();
            info.blockY = pos.getY();
            info.blockZ = pos.getZ();
        } else if (hit instanceof EntityHitResult entityHit) {
            Entity entity = entityHit.getEntity();
            info.type = entity instanceof Player ? TargetInfo.TargetType.PLAYER : TargetInfo.TargetType.ENTITY;
            info.entity = entity;
            info.entityName = entity.getName().getString();
            // Entities that are not living keep maxHealth 0, so the panel shows no health bar.
            if (entity instanceof LivingEntity living) {
                info.health = living.getHealth();
                info.maxHealth = living.getMaxHealth();
            }
            if (entity instanceof Player player) {
                // Only players get hunger; for other entities it stays 0.
                info.hunger = player.getFoodData().getFoodLevel();
            }
        }
        CURRENT = info;
    }
}
