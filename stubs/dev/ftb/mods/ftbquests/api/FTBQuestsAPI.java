// Stand-in for FTB Quests' API: the server's quest file, set by the host (null when there is none).
package dev.ftb.mods.ftbquests.api;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;

public final class FTBQuestsAPI {
    private static final FTBQuestsAPI API = new FTBQuestsAPI();
    public static BaseQuestFile serverFile;

    public static FTBQuestsAPI api() {
        return API;
    }

    public BaseQuestFile getQuestFile(boolean isClient) {
        return serverFile;
    }
}
