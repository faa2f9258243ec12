package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

/** Stand-in of the game's EntityType: its id and the size of its bounding box. */
public record EntityType(Identifier id, float width, float height) {
    public static final EntityType PLAYER = new EntityType(Identifier.withDefaultNamespace("player"), 0.6F, 1.8F);
}
