package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

/** Stand-in of the game's Player: a name, a food level and the right arm as the main arm, the game's default. */
public class Player extends LivingEntity {
    private final String name;
    private final FoodData foodData = new FoodData();

    public Player(String name, float health, float maxHealth, int foodLevel) {
        super(EntityType.PLAYER, health, maxHealth);
        this.name = name;
        foodData.setFoodLevel(foodLevel);
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public HumanoidArm getMainArm() {
        // Always right here, whereas the game's main arm follows the player's setting.
        return HumanoidArm.RIGHT;
    }
}
