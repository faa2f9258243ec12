package net.minecraft.client;

/** Stand-in of the game's Options: whether the GUI is hidden (F1). */
public class Options {
    public boolean hideGui;
}
