// Stand-in for FTB Quests' QuestScreen: its quest panel and the object it opened at.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.Panel;

public class QuestScreen extends Panel {
    public final Panel questPanel = new Panel();
    public final long openedAt;

    public QuestScreen(long openedAt) {
        this.openedAt = openedAt;
    }
}
