package com.mojang.blaze3d.platform;

/** Stand-in of the game's InputConstants: the key codes and input types that key mappings use. */
public final class InputConstants {
    public static final int KEY_M = 77;
    public static final int KEY_N = 78;
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_BACKSPACE = 259;
    public static final int KEY_F1 = 290;

    private InputConstants() {
    }

    /**
     * The game's enum also has SCANCODE.
     */
    public enum Type {
        KEYSYM,
        MOUSE
    }
}
