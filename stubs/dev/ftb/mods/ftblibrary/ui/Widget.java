// Stand-in for FTB Library's Widget: a titled part of an FTB screen.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.network.chat.Component;

public class Widget {
    private final Component title;
    public boolean mouseOver;

    public Widget(Component title) {
        this.title = title;
    }

    public boolean isMouseOver() {
        return mouseOver;
    }

    public Component getTitle() {
        return title;
    }
}
