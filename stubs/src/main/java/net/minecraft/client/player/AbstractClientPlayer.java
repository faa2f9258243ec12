package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

/** Stand-in of the game's AbstractClientPlayer: a player as the client knows it. */
public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(String name, float health, float maxHealth, int foodLevel) {
        super(name, health, maxHealth, foodLevel);
    }
}
