package net.minecraft.client.player;

/** Stand-in of the game's LocalPlayer: the player at this client, with full health and food. */
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(String name) {
        super(name, 20.0F, 20.0F, 20);
    }
}
