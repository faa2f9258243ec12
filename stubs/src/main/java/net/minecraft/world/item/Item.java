package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

/** Stand-in of the game's Item: its id and durability (0 for items that take no damage). */
public record Item(Identifier id, int maxDamage) {
}
