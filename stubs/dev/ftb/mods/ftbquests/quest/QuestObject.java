// Stand-in for FTB Quests' QuestObject: an object of a quest file that players see.
package dev.ftb.mods.ftbquests.quest;

public abstract class QuestObject extends QuestObjectBase implements Movable {
    protected QuestObject(long id) {
        super(id);
    }

    @Override
    public long getMovableID() {
        return getId();
    }
}
