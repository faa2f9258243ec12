package net.minecraft.core;

import net.minecraft.resources.Identifier;

/** Stand-in of the game's Registry: gives the id that a value is registered under. */
@FunctionalInterface
public interface Registry<T> {
    Identifier getKey(T value);
}
