package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/** Stand-in of the game's Entity: its type, position and motion per tick. */
public class Entity {
    private final EntityType type;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0.0D, 0.0D, 0.0D);

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Component getName() {
        // Gives the type id's path as plain text, whereas the game gives the type's translated
        // name.
        return Component.literal(type.id().path());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }
}
