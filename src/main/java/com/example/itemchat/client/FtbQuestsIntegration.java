/*
 * Finds the quest or quest link under the mouse on an FTB Quests screen, and opens the quest book
 * at a given id. The hit test unwraps the vanilla screen to the FTB gui, scans the quest panel's
 * widgets for the first positionable button under the cursor, and reads the object it represents.
 * Other object kinds and an id of zero yield null, letting the caller fall through to its next
 * candidate.
 */
package com.example.itemchat.client;

import dev.ftb.mods.ftblibrary.ui.IScreenWrapper;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPositionableButton;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Movable;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestLink;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side FTB Quests helpers.
 * <p>
 * This class is only used if FTB Quests is installed.
 */
public final class FtbQuestsIntegration {
    private FtbQuestsIntegration() {
    }

    /**
     * Handed to ClientEvents.shareQuest; the title is a copy of the hovered button's title.
     */
    public record QuestUnderMouse(long questId, Component title) {
    }

    @Nullable
    private static QuestScreen asQuestScreen(Screen screen) {
        // The quest screen is an FTB gui hosted inside a vanilla screen wrapper, so it is reached
        // through getGui.
        if (screen instanceof IScreenWrapper wrapper && wrapper.getGui() instanceof QuestScreen questScreen) {
            return questScreen;
        }
        return null;
    }

    @Nullable
    public static QuestUnderMouse getQuestUnderMouse(Screen screen) {
        QuestScreen questScreen = asQuestScreen(screen);
        if (questScreen == null) {
            return null;
        }

        // If buttons overlap, the first one in the panel's widget order wins.
        Widget hovered = questScreen.questPanel.getWidgets().stream()
                .filter(QuestPositionableButton.class::isInstance)
                .filter(Widget::isMouseOver)
                .findFirst()
                .orElse(null);
        if (hovered == null) {
            return null;
        }

        Movable movable = ((QuestPositionableButton) hovered).moveAndDeleteFocus();
        if (!(movable instanceof Quest) && !(movable instanceof QuestLink)) {
            return null;
        }

        // A zero id is treated as no quest, so nothing is shared for it.
        if (movable.getMovableID() == 0L) {
            return null;
        }
        // The title is copied so later styling of the shared text leaves the widget's component
        // unchanged.
        return new QuestUnderMouse(movable.getMovableID(), hovered.getTitle().copy());
    }

    public static void openQuest(long questId) {
        ClientQuestFile.openBookToQuestObject(questId);
    }
}
