// Stand-in for FTB Quests' Quest: a quest and its title.
package dev.ftb.mods.ftbquests.quest;

import net.minecraft.network.chat.Component;

public class Quest extends QuestObject {
    private final Component title;

    public Quest(long id, Component title) {
        super(id);
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }
}
