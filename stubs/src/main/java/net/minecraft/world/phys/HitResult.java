package net.minecraft.world.phys;

/** Stand-in of the game's HitResult: what the crosshair is on. */
public abstract class HitResult {
    private final Type type;

    protected HitResult(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
