package net.minecraft.client.renderer.entity.state;

/** Stand-in of the game's LivingEntityRenderState: adds the entity's scale. */
public class LivingEntityRenderState extends EntityRenderState {
    public float scale = 1.0F;
}
