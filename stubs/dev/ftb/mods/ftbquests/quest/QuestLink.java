// Stand-in for FTB Quests' QuestLink: a link to a quest, which may be gone.
package dev.ftb.mods.ftbquests.quest;

import java.util.Optional;

public class QuestLink extends QuestObject {
    private final Quest quest;

    public QuestLink(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    public Optional<Quest> getQuest() {
        return Optional.ofNullable(quest);
    }
}
