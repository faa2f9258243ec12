/*
 * Plain data of one tick's target: type tells which group of fields was filled, and the other
 * group keeps Java defaults, null or 0, so readers check type or hasTarget before using them.
 */
package com.velmemex.hud;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/** What the crosshair is on, as the looking-at panel shows it. */
public class TargetInfo {
    public enum TargetType {
        NONE,
        BLOCK,
        ENTITY,
        PLAYER
    }

    public TargetType type = TargetType.NONE;

    public ItemStack blockStack;
    public String blockName;
    public int blockX;
    public int blockY;
    public int blockZ;

    public Entity entity;
    public String entityName;
    public float health;
    public float maxHealth;
    public int hunger;

    public boolean hasTarget() {
        return type != TargetType.NONE;
    }
}
