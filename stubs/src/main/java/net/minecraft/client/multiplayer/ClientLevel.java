package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of the game's ClientLevel: the blocks placed in it; air elsewhere. */
public class ClientLevel {
    private static final BlockState AIR = new BlockState(new Block(Identifier.withDefaultNamespace("air")));

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    /**
     * The stub gives plain air even beyond build height, where the game gives void air.
     */
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }
}
