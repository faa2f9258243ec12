package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/** Stand-in of the game's Block: its id, which names it and its item. */
public record Block(Identifier id) {
    public Component getName() {
        return Component.literal(id.path());
    }

    public Item asItem() {
        // Makes a new item on every call, whereas the game returns its one registered item.
        return new Item(id, 0);
    }
}
