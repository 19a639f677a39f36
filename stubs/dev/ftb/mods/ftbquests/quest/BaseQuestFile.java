// Stand-in for FTB Quests' BaseQuestFile: the quests and quest links of a quest file, by id.
package dev.ftb.mods.ftbquests.quest;

import java.util.HashMap;
import java.util.Map;

public class BaseQuestFile {
    private final Map<Long, QuestObject> objects = new HashMap<>();

    public <T extends QuestObject> T add(T object) {
        objects.put(object.getId(), object);
        return object;
    }

    public QuestObject get(long id) {
        return objects.get(id);
    }
}
