/*
 * Checks and shares FTB quests on the server through the FTB Quests API. Quest codes are parsed to
 * numeric ids and looked up in the quest file, and a quest link is followed to the quest it points
 * to. broadcast builds one chat message holding the sender's name, a green quest title and a
 * yellow button, and sends it to every online player. Both the title and the button run "/itemchat
 * quest <code>" when clicked. The title text comes from the sender's client when it passes the
 * length check, with its click, hover and insertion data removed, and otherwise from the quest
 * itself.
 */
package com.example.itemchat.server;

import com.example.itemchat.ItemChat;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestLink;
import dev.ftb.mods.ftbquests.quest.QuestObject;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Holds the calls into the FTB Quests API. Callers check that FTB Quests is loaded
 * before using it.
 */
final class FtbQuestServerBridge {

    /**
     * Upper bound on the client-supplied title, counted by String.length on its flattened text: a
     * 200-character title is kept, a 201-character one falls back to the quest's own title.
     */
    private static final int MAX_TITLE_CHARS = 200;

    private FtbQuestServerBridge() {
    }

    /**
     * ItemChatCommands treats a result of 0 as an invalid code.
     */
    static long parseId(String code) {
        return QuestObjectBase.parseCodeString(code);
    }

    /**
     * True only when the quest file is available and the id names a quest, or a link whose target
     * quest is present.
     */
    static boolean questExists(long questId) {
        BaseQuestFile file = serverQuestFile();
        return file != null && resolveQuest(file, questId) != null;
    }

    /**
     * A missing server or quest file ends the call silently, while an unresolvable id sends a red
     * message to the sender alone.
     */
    static void broadcast(ServerPlayer sender, long questId, Component clientTitle) {
        MinecraftServer server = sender.getServer();
        if (server == null) {
            return;
        }
        BaseQuestFile file = serverQuestFile();
        if (file == null) {
            return;
        }
        Quest quest = resolveQuest(file, questId);
        if (quest == null) {
            sender.sendSystemMessage(ItemChat.tr("itemchat.msg.quest_not_found",
                    "找不到这条 FTB 任务：%s", QuestObjectBase.getCodeString(questId)).withStyle(ChatFormatting.RED));
            return;
        }
        // The code is rebuilt from the resolved quest, not from questId, so when questId names a
        // link the click opens the linked quest itself.
        String code = QuestObjectBase.getCodeString(quest.getId());
        ClickEvent openQuest = new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/itemchat quest " + code);

        MutableComponent questLabel = displayTitle(quest, clientTitle).copy()
                .withStyle(style -> style.withColor(TextColor.fromLegacyFormat(ChatFormatting.GREEN))
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                                ItemChat.tr("itemchat.chat.quest_label.hover", "点击在 FTB 任务中查看这条任务")))
                        .withClickEvent(openQuest));
        MutableComponent checkButton = ItemChat.tr("itemchat.chat.check_quest", "[检查任务]")
                .withStyle(style -> style.withColor(TextColor.fromLegacyFormat(ChatFormatting.YELLOW))
                        .withBold(true)
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                                ItemChat.tr("itemchat.chat.check_quest.hover", "点击打开 FTB 任务书并定位到这条任务")))
                        .withClickEvent(openQuest));

        MutableComponent message = ItemChat.tr("itemchat.chat.share_quest", "[任务] %1$s 展示了 %2$s %3$s",
                Component.literal(sender.getName().getString()).withStyle(ChatFormatting.AQUA),
                questLabel,
                checkButton);
        // One message instance goes to every online player, the sender included.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            player.sendSystemMessage(message);
        }
    }

    /**
     * Objects that are neither quests nor links, and links whose target is absent, give null.
     */
    private static Quest resolveQuest(BaseQuestFile file, long id) {
        QuestObject object = file.get(id);
        if (object instanceof Quest quest) {
            return quest;
        }
        if (object instanceof QuestLink link) {
            return link.getQuest().orElse(null);
        }
        return null;
    }

    /**
     * An empty client title, or one longer than MAX_TITLE_CHARS, uses quest.getTitle() instead.
     */
    private static Component displayTitle(Quest quest, Component clientTitle) {
        String text = clientTitle.getString();
        if (!text.isEmpty() && text.length() <= MAX_TITLE_CHARS) {
            return stripInteractions(clientTitle);
        }
        return quest.getTitle();
    }

    /**
     * visit starts from Style.EMPTY and passes each styled text piece in turn. Colour and
     * formatting are kept, while click, hover and insertion are cleared, so a client-built title
     * cannot carry its own actions. Returning Optional.empty() makes visit continue through all
     * pieces.
     */
    private static Component stripInteractions(Component source) {
        MutableComponent out = Component.empty();
        source.visit((style, text) -> {
            Style safe = style.withClickEvent(null).withHoverEvent(null).withInsertion(null);
            out.append(Component.literal(text).withStyle(safe));
            return Optional.empty();
        }, Style.EMPTY);
        return out;
    }

    /**
     * Both callers in this class treat a null quest file as nothing to resolve.
     */
    private static BaseQuestFile serverQuestFile() {
        return FTBQuestsAPI.api().getQuestFile(false);
    }
}
