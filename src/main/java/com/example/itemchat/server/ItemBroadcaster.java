/*
 * Builds one item-sharing chat line and sends it to every online player. Nothing is sent for an
 * empty stack, a missing server or an item with no registry key. The green item name carries a
 * SHOW_ITEM hover built from the stack so clients show its tooltip. The name and the yellow button
 * both run "/itemchat jei <id>", which ItemChatCommands turns into a packet for the clicking
 * player.
 */
package com.example.itemchat.server;

import com.example.itemchat.ItemChat;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Runs on the logical server when a player shares an item. Sends every player a chat line
 * with the item's hover tooltip and a click that opens the item in JEI.
 */
public final class ItemBroadcaster {

    private ItemBroadcaster() {
    }

    public static void broadcast(ServerPlayer sender, ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }
        MinecraftServer server = sender.getServer();
        if (server == null) {
            return;
        }
        // The registry key is what the click command carries, so an item without one cannot be
        // shared.
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemId == null) {
            return;
        }

        // The id is written as namespace:path, the form ResourceLocationArgument parses back in
        // ItemChatCommands.
        ClickEvent openInJei = new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/itemchat jei " + itemId);

        MutableComponent itemLabel = stack.getHoverName().copy()
                .withStyle(style -> style.withColor(TextColor.fromLegacyFormat(ChatFormatting.GREEN))
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_ITEM, new HoverEvent.ItemStackInfo(stack)))
                        .withClickEvent(openInJei));

        MutableComponent checkButton = ItemChat.tr("itemchat.chat.check", "[检查]")
                .withStyle(style -> style.withColor(TextColor.fromLegacyFormat(ChatFormatting.YELLOW))
                        .withBold(true)
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                                ItemChat.tr("itemchat.chat.check.hover", "点击检查该物品的配方")))
                        .withClickEvent(openInJei));

        // A count suffix appears only for stacks above one: 16 items give " ×16", a single item
        // adds nothing.
        Component countText = stack.getCount() > 1
                ? ItemChat.tr("itemchat.chat.item_count", " ×%s", stack.getCount()) : Component.empty();
        // Arguments fill %1$s to %4$s in order: sender name, item label, count suffix, button.
        MutableComponent message = ItemChat.tr("itemchat.chat.share_item", "[物品] %1$s 展示了 %2$s%3$s %4$s",
                Component.literal(sender.getName().getString()).withStyle(ChatFormatting.AQUA),
                itemLabel, countText, checkButton);

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            player.sendSystemMessage(message);
        }
    }
}
