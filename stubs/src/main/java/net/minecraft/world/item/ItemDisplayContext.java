package net.minecraft.world.item;

/** Stand-in of the game's ItemDisplayContext: the first-person ones. */
public enum ItemDisplayContext {
    FIRST_PERSON_LEFT_HAND,
    FIRST_PERSON_RIGHT_HAND
}
