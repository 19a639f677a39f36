// Stand-in for FTB Quests' QuestPositionableButton: a quest's or a link's button.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftbquests.quest.Movable;

import net.minecraft.network.chat.Component;

public class QuestPositionableButton extends Widget {
    private final Movable movable;

    public QuestPositionableButton(Movable movable, Component title) {
        super(title);
        this.movable = movable;
    }

    public Movable moveAndDeleteFocus() {
        return movable;
    }
}
