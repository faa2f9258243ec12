package net.minecraft.world.item;

/** Stand-in of the game's ItemStack: an item and its damage. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public boolean isDamageableItem() {
        return getMaxDamage() > 0;
    }

    public int getMaxDamage() {
        return isEmpty() ? 0 : item.maxDamage();
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        // Stored unclamped, whereas the game clamps damage to between 0 and the maximum.
        this.damage = damage;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : item.id().toString();
    }
}
