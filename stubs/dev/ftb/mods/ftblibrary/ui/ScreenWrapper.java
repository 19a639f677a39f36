// Stand-in for FTB Library's ScreenWrapper: the Minecraft screen that wraps an FTB screen.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.client.gui.screens.Screen;

public class ScreenWrapper extends Screen implements IScreenWrapper {
    private final Panel gui;

    public ScreenWrapper(Panel gui) {
        this.gui = gui;
    }

    @Override
    public Panel getGui() {
        return gui;
    }
}
