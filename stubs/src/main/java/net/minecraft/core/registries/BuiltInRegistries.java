package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

/** Stand-in of the game's BuiltInRegistries: entity types, each registered under its own id. */
public final class BuiltInRegistries {
    public static final Registry<EntityType> ENTITY_TYPE = EntityType::id;

    private BuiltInRegistries() {
    }
}
