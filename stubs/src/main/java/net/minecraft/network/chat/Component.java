package net.minecraft.network.chat;

/** Stand-in of the game's Component: plain text only. */
@FunctionalInterface
public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }
}
