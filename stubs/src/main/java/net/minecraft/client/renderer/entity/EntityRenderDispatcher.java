package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in of the game's EntityRenderDispatcher: turns an entity into its render state. */
public class EntityRenderDispatcher {
    public EntityRenderState extractEntity(Entity entity, float partialTick) {
        // Only the type and box size are set here; the game fills in much more.
        EntityRenderState state = entity instanceof LivingEntity ? new LivingEntityRenderState() : new EntityRenderState();
        state.entityType = entity.getType();
        state.boundingBoxWidth = entity.getType().width();
        state.boundingBoxHeight = entity.getType().height();
        return state;
    }
}
