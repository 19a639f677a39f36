// Stand-in for Minecraft's AbstractContainerScreen: a container screen and the slot under the mouse.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.Slot;

public class AbstractContainerScreen<T> extends Screen {
    public Slot hoveredSlot;

    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }
}
