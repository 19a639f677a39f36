// Stand-in for FTB Quests' QuestObjectBase: an object known by its id, and the id's code.
package dev.ftb.mods.ftbquests.quest;

public abstract class QuestObjectBase {
    private final long id;

    protected QuestObjectBase(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public static String getCodeString(long id) {
        return String.format("%016X", id);
    }

    public static long parseCodeString(String code) {
        try {
            return Long.parseUnsignedLong(code, 16);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
