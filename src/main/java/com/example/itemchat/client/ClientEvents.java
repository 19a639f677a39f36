/*
 * Intercepts middle-clicks on any open client screen and turns the hovered thing into a share
 * request sent to the server. Candidates are tried in a fixed order: a JEI ingredient, then an FTB
 * Quests node, then a container slot. The first hit is shared and the click event is cancelled.
 * Before sending, the client checks that the server advertised the matching payload channel, and
 * otherwise shows a yellow action-bar notice instead.
 */
package com.example.itemchat.client;

import com.example.itemchat.ItemChat;
import com.example.itemchat.net.ItemChatNetwork;
import com.example.itemchat.net.ShareItemPacket;
import com.example.itemchat.net.ShareQuestPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = ItemChat.MOD_ID, value = Dist.CLIENT)
public final class ClientEvents {
    /**
     * Compared against ModList so the JEI and FTB Quests integration classes, which reference
     * those mods' APIs, are only called when the mod is loaded.
     */
    private static final String JEI_MOD_ID = "jei";
    private static final String FTB_QUESTS_MOD_ID = "ftbquests";

    private ClientEvents() {
    }

    /**
     * Highest priority lets the share check run before other listeners of this event; cancelling
     * on a hit keeps the middle click from reaching the screen's own handling.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMouseButtonPre(InputEvent.MouseButton.Pre event) {
        // Releases and repeats return early, so one click shares at most once.
        if (event.getAction() != GLFW.GLFW_PRESS) {
            return;
        }

        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_MIDDLE) {
            return;
        }

        // With no screen open (plain gameplay) the middle click keeps its normal behaviour.
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null) {
            return;
        }

        // 1) Prefer the JEI item under the cursor when JEI is present.
        if (ModList.get().isLoaded(JEI_MOD_ID)) {
            // An empty stack means JEI has nothing under the cursor, so the click falls through to
            // the next candidate.
            ItemStack jeiStack = JeiIntegration.getItemStackUnderMouse();
            if (!jeiStack.isEmpty()) {
                shareItem(jeiStack);
                event.setCanceled(true);
                return;
            }
        }

        // 2) FTB Quests nodes are buttons, not item slots → handle before container fallback.
        if (ModList.get().isLoaded(FTB_QUESTS_MOD_ID)) {
            // Null covers both "not a quest screen" and "no quest node hovered".
            FtbQuestsIntegration.QuestUnderMouse hit = FtbQuestsIntegration.getQuestUnderMouse(screen);
            if (hit != null) {
                shareQuest(hit);
                event.setCanceled(true);
                return;
            }
        }

        // 3) Fallback: local container-specific logic.
        if (screen instanceof AbstractContainerScreen<?> containerScreen) {
            Slot slot = containerScreen.getSlotUnderMouse();
            // A missing or empty slot leaves the event uncancelled, so the container screen still
            // gets the middle click.
            if (slot == null || !slot.hasItem()) {
                return;
            }

            ItemStack stack = slot.getItem();
            if (stack.isEmpty()) {
                return;
            }

            shareItem(stack);
            event.setCanceled(true);
        }
    }

    /**
     * Shared by the JEI and container paths; the packet constructor copies the stack, so the
     * hovered slot is not affected.
     */
    private static void shareItem(ItemStack stack) {
        // Check channel availability BEFORE sending
        if (!isChannelPresent(ShareItemPacket.TYPE)) {
            // The notice goes to the action bar through notifySelf, and the packet is not sent at
            // all.
            notifySelf(ItemChat.tr(
                    "itemchat.msg.no_itemchat_item",
                    "当前服务器没有安装 ItemChat，无法向其他玩家展示物品。"));
            return;
        }
        ItemChatNetwork.sendToServer(new ShareItemPacket(stack));
    }

    private static void shareQuest(FtbQuestsIntegration.QuestUnderMouse hit) {
        // Check channel availability BEFORE sending
        if (!isChannelPresent(ShareQuestPacket.TYPE)) {
            notifySelf(ItemChat.tr(
                    "itemchat.msg.no_itemchat_quest",
                    "当前服务器没有安装 ItemChat，无法向其他玩家展示任务。"));
            return;
        }
        // Only the id and title go to the server; the broadcasting happens there.
        ItemChatNetwork.sendToServer(new ShareQuestPacket(hit.questId(), hit.title()));
    }

    /**
     * With no connection this returns false, so the share is refused with a notice rather than
     * attempted.
     */
    private static boolean isChannelPresent(CustomPacketPayload.Type<?> type) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (connection == null) {
            return false;
        }
        return connection.hasChannel(type);
    }

    private static void notifySelf(Component text) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            // The copy keeps the yellow style off the caller's component; true puts the message in
            // the action bar instead of the chat log.
            player.displayClientMessage(text.copy().withStyle(ChatFormatting.YELLOW), true);
        }
    }
}
