package net.minecraft.client.renderer.entity.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;

/** Stand-in of the game's EntityRenderState: what an entity is drawn from. */
public class EntityRenderState {
    public EntityType entityType;
    public float boundingBoxWidth;
    public float boundingBoxHeight;
    public int outlineColor;
    public final List<Object> shadowPieces = new ArrayList<>();
}
