// Stand-in for FTB Library's Panel: a widget holding widgets.
package dev.ftb.mods.ftblibrary.ui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Panel extends Widget {
    private final List<Widget> widgets = new ArrayList<>();

    public Panel() {
        super(Component.empty());
    }

    public List<Widget> getWidgets() {
        return widgets;
    }
}
