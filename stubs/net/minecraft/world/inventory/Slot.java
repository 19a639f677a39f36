// Stand-in for Minecraft's Slot: a container slot and the stack it holds.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private final ItemStack item;

    public Slot(ItemStack item) {
        this.item = item;
    }

    public boolean hasItem() {
        return !item.isEmpty();
    }

    public ItemStack getItem() {
        return item;
    }
}
