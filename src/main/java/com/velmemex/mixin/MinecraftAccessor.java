/*
 * Mixin generates this invoker: casting the Minecraft client to it calls the private startAttack
 * and returns its result.
 */
package com.velmemex.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Lets the auto-clicker attack as a left click does. */
@Mixin(Minecraft.class)
public interface MinecraftAccessor {
    @Invoker("startAttack")
    boolean infoview$startAttack();
}
