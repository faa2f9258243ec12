package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

/** Stand-in of the game's TextureAtlasSprite: its name alone. */
public record TextureAtlasSprite(Identifier name) {
    @Override
    public String toString() {
        return name.toString();
    }
}
