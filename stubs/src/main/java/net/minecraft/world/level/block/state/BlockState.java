package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** Stand-in of the game's BlockState: the block alone. */
public record BlockState(Block block) {
    public Block getBlock() {
        return block;
    }
}
