package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in of the game's BlockHitResult: a block under the crosshair, or a miss. */
public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(Type type, BlockPos pos) {
        super(type);
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}
