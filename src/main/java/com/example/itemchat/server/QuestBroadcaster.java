package com.example.itemchat.server;

import com.example.itemchat.ItemChat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;

/**
 * Runs on the logical server. Validates an FTB quest id and renders it as a clickable
 * chat line for every player, mirroring {@link ItemBroadcaster}.
 *
 * <p>The FTB Quests API lives in {@link FtbQuestServerBridge}, which is only called
 * when the mod is present.
 */
public final class QuestBroadcaster {

    private static final String FTB_QUESTS_MOD_ID = "ftbquests";

    private QuestBroadcaster() {
    }

    /**
     * A 0 id is dropped silently, unlike the missing-mod case, which tells the sender.
     */
    public static void broadcast(ServerPlayer sender, long questId, Component title) {
        if (questId == 0L) {
            return; // no quest id
        }
        // This check must come before the bridge call, so no FTB Quests class is touched when the
        // mod is absent.
        if (!ModList.get().isLoaded(FTB_QUESTS_MOD_ID)) {
            sender.sendSystemMessage(ItemChat.tr("itemchat.msg.no_ftbquests", "当前服务器没有安装 FTB 任务，无法展示任务。")
                    .withStyle(ChatFormatting.RED));
            return;
        }
        FtbQuestServerBridge.broadcast(sender, questId, title);
    }
}
