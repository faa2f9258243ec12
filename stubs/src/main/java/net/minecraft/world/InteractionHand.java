package net.minecraft.world;

/** Stand-in of the game's InteractionHand. */
public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
