package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

/** Stand-in of the game's EntityHitResult: an entity under the crosshair. */
public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) {
        super(Type.ENTITY);
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
