/*
 * Registers the /itemchat command, with a jei subcommand taking an item id and a quest subcommand
 * taking one word, when NeoForge fires RegisterCommandsEvent. The chat lines built by
 * ItemBroadcaster and FtbQuestServerBridge run these subcommands on click. Each handler acts for
 * the player who ran the command and sends a packet to that player's client. A handler returns 1
 * once the packet is sent and 0 on any failure.
 */
package com.example.itemchat.server;

import com.example.itemchat.ItemChat;
import com.example.itemchat.net.ItemChatNetwork;
import com.example.itemchat.net.OpenJeiPacket;
import com.example.itemchat.net.OpenQuestPacket;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Server-side commands clients click to reach server-only features: open an item in JEI
 * or an FTB quest on the clicking player's client.
 */
@EventBusSubscriber(modid = ItemChat.MOD_ID)
public final class ItemChatCommands {

    /**
     * Checked through ModList before any call into FtbQuestServerBridge, which uses FTB Quests
     * classes directly.
     */
    private static final String FTB_QUESTS_MOD_ID = "ftbquests";

    private ItemChatCommands() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // StringArgumentType.word reads one unquoted word, which is enough for the quest code
        // built by the bridge.
        dispatcher.register(Commands.literal("itemchat")
                .then(Commands.literal("jei")
                        .then(Commands.argument("item", ResourceLocationArgument.id())
                                .executes(context -> openInJei(context.getSource(),
                                        ResourceLocationArgument.getId(context, "item")))))
                .then(Commands.literal("quest")
                        .then(Commands.argument("id", StringArgumentType.word())
                                .executes(context -> openInFtbQuest(context.getSource(),
                                        StringArgumentType.getString(context, "id"))))));
    }

    /**
     * A source without a player, such as the console, gets 0 and no message.
     */
    private static int openInJei(CommandSourceStack source, ResourceLocation itemId) {
        ServerPlayer player = source.getPlayer();
        if (player == null) {
            return 0;
        }
        ItemChatNetwork.sendToPlayer(player, new OpenJeiPacket(itemId));
        return 1;
    }

    private static int openInFtbQuest(CommandSourceStack source, String code) {
        ServerPlayer player = source.getPlayer();
        if (player == null) {
            return 0;
        }
        // Must come before the bridge calls below, because without FTB Quests those calls cannot
        // be made.
        if (!ModList.get().isLoaded(FTB_QUESTS_MOD_ID)) {
            source.sendFailure(ItemChat.tr("itemchat.msg.no_ftbquests", "当前服务器没有安装 FTB 任务。")
                    .withStyle(ChatFormatting.RED));
            return 0;
        }
        long questId = FtbQuestServerBridge.parseId(code);
        // A zero id and an id the quest file cannot resolve both give the same failure, which
        // echoes the raw code typed.
        if (questId == 0L || !FtbQuestServerBridge.questExists(questId)) {
            source.sendFailure(ItemChat.tr("itemchat.msg.quest_not_found", "找不到这条 FTB 任务：%s", code)
                    .withStyle(ChatFormatting.RED));
            return 0;
        }
        // The parsed id is sent as given, so it may name a link rather than the quest it points
        // to.
        ItemChatNetwork.sendToPlayer(player, new OpenQuestPacket(questId));
        return 1;
    }
}
