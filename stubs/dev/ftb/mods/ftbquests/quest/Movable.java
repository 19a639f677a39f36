// Stand-in for FTB Quests' Movable: an object that sits on the quest panel.
package dev.ftb.mods.ftbquests.quest;

public interface Movable {
    long getMovableID();
}
