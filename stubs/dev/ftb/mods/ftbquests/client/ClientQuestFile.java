// Stand-in for FTB Quests' ClientQuestFile: opens the quest book at an object.
package dev.ftb.mods.ftbquests.client;

import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;

import net.minecraft.client.Minecraft;

public class ClientQuestFile {
    public static void openBookToQuestObject(long id) {
        Minecraft.getInstance().setScreen(new ScreenWrapper(new QuestScreen(id)));
    }
}
