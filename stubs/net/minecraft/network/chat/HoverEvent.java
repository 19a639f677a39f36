// Stand-in for Minecraft's HoverEvent: what hovering a text shows, a text or an item.
package net.minecraft.network.chat;

import java.io.Serializable;

import net.minecraft.world.item.ItemStack;

public record HoverEvent(Action action, Object value) implements Serializable {
    public enum Action {
        SHOW_TEXT, SHOW_ITEM
    }

    public record ItemStackInfo(ItemStack stack) implements Serializable {
    }
}
