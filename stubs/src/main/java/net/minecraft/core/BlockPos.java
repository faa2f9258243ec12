package net.minecraft.core;

/** Stand-in of the game's BlockPos: a block's coordinates. */
public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
