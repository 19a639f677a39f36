/*
 * Client-side reactions to the server's open requests: one resolves an item id and opens JEI's
 * recipe view, the other opens the FTB Quests book at a quest id. Each first checks that the
 * needed mod is loaded and otherwise prints a coloured chat message to the local player. On
 * success any open chat screen is closed before the view is opened.
 */
package com.example.itemchat.client;

import com.example.itemchat.ItemChat;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

public final class ClientPayloadHandler {
    private static final String JEI_MOD_ID = "jei";
    private static final String FTB_QUESTS_MOD_ID = "ftbquests";

    private ClientPayloadHandler() {
    }

    public static void openJei(ResourceLocation itemId) {
        // An id with no registered item gives a red message with the id substituted for %s.
        Item item = BuiltInRegistries.ITEM.getOptional(itemId).orElse(null);
        if (item == null) {
            notifyPlayer(ItemChat.tr(
                    "itemchat.msg.unknown_item",
                    "未知物品：%s",
                    itemId), ChatFormatting.RED);
            return;
        }

        // Checked after the lookup, so an unknown id reports "unknown item" even when JEI is
        // absent.
        if (!ModList.get().isLoaded(JEI_MOD_ID)) {
            notifyPlayer(ItemChat.tr(
                    "itemchat.msg.no_jei",
                    "未检测到 JEI，无法查看物品配方。"), ChatFormatting.YELLOW);
            return;
        }

        closeChatScreen();
        // Builds a fresh count-1 stack, so only the item type from the packet matters, not any
        // components of the shared original.
        JeiIntegration.showRecipes(new ItemStack(item));
    }

    public static void openQuest(long questId) {
        if (!ModList.get().isLoaded(FTB_QUESTS_MOD_ID)) {
            notifyPlayer(ItemChat.tr(
                    "itemchat.msg.no_ftbquests_client",
                    "未检测到 FTB 任务，无法查看该任务。"), ChatFormatting.YELLOW);
            return;
        }

        closeChatScreen();
        FtbQuestsIntegration.openQuest(questId);
    }

    private static void closeChatScreen() {
        Minecraft minecraft = Minecraft.getInstance();
        // Only a chat screen is closed; any other open screen is left as it is.
        if (minecraft.screen instanceof ChatScreen) {
            minecraft.setScreen(null);
        }
    }

    private static void notifyPlayer(Component text, ChatFormatting color) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            // false sends the message to the chat log, unlike the action-bar notices in
            // ClientEvents.
            player.displayClientMessage(text.copy().withStyle(color), false);
        }
    }
}
