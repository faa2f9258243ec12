package net.minecraft.client;

/** Stand-in of the game's DeltaTracker: the frame's timing, which no HUD element here reads. */
public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
