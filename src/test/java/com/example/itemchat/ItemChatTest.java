/*
 * Tests ItemChat end to end through the ItemChatExample host, with a fresh host for each test: JEI
 * and FTB Quests loaded, Alice's client connected, and Bob as a second server player. Each test
 * presses mouse buttons on screens or runs chat commands. Shares are judged by the chat lines both
 * players receive, and by the click command and hover on named parts of those lines. Commands are
 * judged by what JEI or the quest screen shows afterwards. Some tests change the shared Minecraft
 * player or ModList, and the next host's constructor sets both again.
 */
package com.example.itemchat;

import static host.ItemChatExample.containerWith;
import static host.ItemChatExample.styleOf;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_MIDDLE;
import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_RIGHT;

import com.example.itemchat.net.ItemChatNetwork;
import com.example.itemchat.net.OpenQuestPacket;
import com.example.itemchat.net.ShareQuestPacket;

import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPositionableButton;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestLink;

import host.ItemChatExample;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.Test;

class ItemChatTest {
    /**
     * The expected text of a shared dragon line, with no colour prefix because its first part
     * carries none.
     */
    private static final String DRAGON_LINE = "[任务] Alice 展示了 Kill the Dragon [检查任务]";
    /**
     * Only "jei" and "ftbquests" load beside ItemChat; tests that later empty ModList.get().loaded
     * act as if those mods were absent.
     */
    private final ItemChatExample host = new ItemChatExample("jei", "ftbquests");
    private final Item gold = ItemChatExample.item("minecraft:gold_ingot", "Gold Ingot");
    /**
     * Added to the host's quest file under id 0x1234, which the quest command carries as the code
     * 0000000000001234.
     */
    private final Quest dragon = host.quests.add(new Quest(0x1234L, Component.literal("Kill the Dragon")));
    /**
     * A link (id 0x99) to dragon; the forged-title test shows that sharing its button points at
     * dragon's id, not the link's.
     */
    private final QuestLink link = host.quests.add(new QuestLink(0x99L, dragon));

    // Each line's text, after the colour of its first part when that has one.
    private static List<String> texts(List<Component> lines) {
        // visit stops at the first part because the visitor always returns a non-empty Optional; a
        // first part coloured YELLOW gives "YELLOW " followed by the line's whole string, while an
        // uncoloured one gives just the string.
        return lines.stream().map(line -> line.visit((style, text) -> Optional.of(style.color() == null ? ""
                : style.color().format() + " "), Style.EMPTY).orElse("") + line.getString()).toList();
    }

    /**
     * The click command of the first part whose text equals text exactly; styleOf throws when no
     * part matches.
     */
    private static String click(Component line, String text) {
        return styleOf(line, text).clickEvent().value();
    }

    /**
     * A single stack of the item, typed as a JEI item-stack ingredient, which is the form the JEI
     * stubs report as under the mouse.
     */
    private static ITypedIngredient<?> stack(Item item) {
        return new ITypedIngredient<>(VanillaTypes.ITEM_STACK, new ItemStack(item));
    }

    // Alice middle-clicks on the quest screen over this widget, beside a quest button that the mouse is not on.
    private boolean middleClickOver(Widget widget) {
        QuestScreen screen = new QuestScreen(0L);
        // Added first and not hovered, so a share must come from the widget marked mouseOver, not
        // from the first quest button on the panel.
        screen.questPanel.getWidgets().add(new QuestPositionableButton(link, Component.literal("Elsewhere")));
        screen.questPanel.getWidgets().add(widget);
        widget.mouseOver = true;
        // Wrapped as the quest book is shown in game; the result is whether the press was
        // cancelled.
        return host.press(new ScreenWrapper(screen), GLFW_MOUSE_BUTTON_MIDDLE);
    }

    @Test
    void middleClickOnASlotSharesTheStackWithEveryPlayer() {
        // True means the middle press was cancelled, so the game does not handle it as well.
        assertTrue(host.press(containerWith(new ItemStack(host.diamond, 16)), GLFW_MOUSE_BUTTON_MIDDLE));

        // The sender receives the line too, and the count 16 appears as ×16 after the item name.
        assertEquals(List.of("[物品] Alice 展示了 Diamond ×16 [检查]"), texts(host.alice.received));
        assertEquals(texts(host.alice.received), texts(host.bob.received));
        Component line = host.bob.received.get(0);
        // The item name and the trailing button both run the same JEI command with the item's
        // registry id.
        assertEquals("/itemchat jei minecraft:diamond", click(line, "Diamond"));
        assertEquals("/itemchat jei minecraft:diamond", click(line, "[检查]"));
        // The hover on the name carries the whole stack, count included.
        assertEquals(16, ((HoverEvent.ItemStackInfo) styleOf(line, "Diamond").hoverEvent().value()).stack().getCount());
    }

    @Test
    void aSingleItemHasNoCountAndAnOverlongCustomNameIsDropped() {
        // A custom name replaces the item name, and a count of one is left out.
        host.press(containerWith(new ItemStack(host.diamond).setHoverName(Component.literal("Shiny"))), GLFW_MOUSE_BUTTON_MIDDLE);
        // This name is too long to be shown, so the expected lines use the item's own name with
        // its count.
        Component longName = Component.literal("x".repeat(12_000));
        host.press(containerWith(new ItemStack(host.diamond, 2).setHoverName(longName)), GLFW_MOUSE_BUTTON_MIDDLE);
        host.press(containerWith(new ItemStack(host.diamond, 100).setHoverName(longName)), GLFW_MOUSE_BUTTON_MIDDLE);

        assertEquals(List.of("[物品] Alice 展示了 Shiny [检查]", "[物品] Alice 展示了 Diamond ×2 [检查]",
                "[物品] Alice 展示了 Diamond ×100 [检查]"), texts(host.bob.received));
    }

    @Test
    void nothingToShareSendsNothingAndCancelsNothing() {
        // Each case gives false: an empty slot, a container with no hovered slot, a plain screen
        // with nothing under the mouse in JEI, and a right click. On the quest screen, a widget
        // that is not a quest button also gives false, and so does a button whose Movable (id 5)
        // is not a quest object.
        assertFalse(host.press(containerWith(ItemStack.EMPTY), GLFW_MOUSE_BUTTON_MIDDLE));
        assertFalse(host.press(new AbstractContainerScreen<>(), GLFW_MOUSE_BUTTON_MIDDLE));
        assertFalse(host.press(new Screen(), GLFW_MOUSE_BUTTON_MIDDLE));
        assertFalse(host.press(containerWith(new ItemStack(host.diamond)), GLFW_MOUSE_BUTTON_RIGHT));
        assertFalse(middleClickOver(new Widget(Component.literal("Chapter"))));
        assertFalse(middleClickOver(new QuestPositionableButton(() -> 5L, Component.literal("Image"))));

        // Bob receives nothing, so none of these presses reached the server.
        assertEquals(List.of(), host.bob.received);
    }

    @Test
    void aServerWithoutItemChatIsNotSentToAndThePlayerIsTold() {
        // A client whose connection lists no payload channels, standing for a server without
        // ItemChat; the host's own client lists every registered payload.
        Minecraft.getInstance().player = new LocalPlayer(new ClientPacketListener(host.alice, Set.of()));

        host.press(containerWith(new ItemStack(host.diamond)), GLFW_MOUSE_BUTTON_MIDDLE);

        // The yellow warning goes to Alice's action bar, and nothing is sent.
        assertEquals(List.of("YELLOW 当前服务器没有安装 ItemChat，无法向其他玩家展示物品。"), texts(Minecraft.getInstance().player.actionBar));
        assertEquals(List.of(), host.alice.received);
    }

    @Test
    void middleClickSharesTheItemUnderTheMouseInJei() {
        // A plain Screen has no slot, so the shared item can only come from JEI's ingredient list.
        host.jei.ingredientList.underMouse = stack(gold);

        assertTrue(host.press(new Screen(), GLFW_MOUSE_BUTTON_MIDDLE));

        assertEquals(List.of("[物品] Alice 展示了 Gold Ingot [检查]"), texts(host.alice.received));
        assertEquals("/itemchat jei minecraft:gold_ingot", click(host.bob.received.get(0), "[检查]"));
    }

    @Test
    void jeisListComesFirstThenItsRecipeViewThenItsBookmarksThenTheSlot() {
        Screen chest = containerWith(new ItemStack(host.diamond));
        // With all three JEI sources and the slot filled, the list wins, and each later press
        // clears the last winner: gold from the list, then emerald from the recipe view, then coal
        // from the bookmarks, then the diamond slot.
        host.jei.ingredientList.underMouse = stack(gold);
        host.jei.recipes.underMouse = stack(ItemChatExample.item("minecraft:emerald", "Emerald"));
        host.jei.bookmarks.underMouse = stack(ItemChatExample.item("minecraft:coal", "Coal"));
        host.press(chest, GLFW_MOUSE_BUTTON_MIDDLE);
        host.jei.ingredientList.underMouse = null;
        host.press(chest, GLFW_MOUSE_BUTTON_MIDDLE);
        host.jei.recipes.underMouse = null;
        host.press(chest, GLFW_MOUSE_BUTTON_MIDDLE);
        host.jei.bookmarks.underMouse = null;
        host.press(chest, GLFW_MOUSE_BUTTON_MIDDLE);

        assertEquals(List.of("Gold Ingot", "Emerald", "Coal", "Diamond"), texts(host.bob.received).stream()
                .map(line -> line.replaceAll("\\[物品] Alice 展示了 (.*) \\[检查]", "$1")).toList());
    }

    @Test
    void theItemCommandShowsItsRecipesInJei() {
        // A chat screen is open, as when a chat line is clicked; the command closes it before JEI
        // shows recipes.
        Minecraft.getInstance().setScreen(new ChatScreen());

        // run returns the command's result, which is 1 here and 0 in the failure cases below.
        assertEquals(1, host.run(host.alice, "/itemchat jei minecraft:gold_ingot"));

        assertNull(Minecraft.getInstance().screen);
        // Recipes are looked up with the gold ingot as OUTPUT, meaning the recipes that make it.
        assertEquals(RecipeIngredientRole.OUTPUT, host.jei.recipes.shown.role());
        assertEquals(gold, host.jei.recipes.shown.typedValue().getItemStack().orElseThrow().getItem());
    }

    @Test
    void theItemCommandTellsOfAnUnknownItemOrAMissingJeiAndIgnoresTheConsole() {
        // An unknown id gets a red reply. The console (null player) gets 0 and no message. Bob's
        // run changes neither Alice's chat nor her JEI. With no mods loaded, the missing-JEI
        // warning follows.
        host.run(host.alice, "/itemchat jei minecraft:nothing");
        assertEquals(0, host.run(null, "/itemchat jei minecraft:diamond"));
        host.run(host.bob, "/itemchat jei minecraft:diamond");
        ModList.get().loaded = Set.of();
        host.run(host.alice, "/itemchat jei minecraft:diamond");

        assertEquals(List.of("RED 未知物品：minecraft:nothing", "YELLOW 未检测到 JEI，无法查看物品配方。"), texts(host.client.chat));
        // No run, not even Bob's, opened recipes in the host's JEI runtime.
        assertNull(host.jei.recipes.shown);
    }

    @Test
    void middleClickOnAQuestSharesItWithEveryPlayer() {
        // Sharing a quest also cancels the click.
        assertTrue(middleClickOver(new QuestPositionableButton(dragon, Component.literal("Kill the Dragon"))));

        assertEquals(List.of(DRAGON_LINE), texts(host.alice.received));
        assertEquals(texts(host.alice.received), texts(host.bob.received));
        // The quest id travels as 16 hex digits, so 0x1234 becomes 0000000000001234.
        assertEquals("/itemchat quest 0000000000001234", click(host.bob.received.get(0), "Kill the Dragon"));
        assertEquals("/itemchat quest 0000000000001234", click(host.bob.received.get(0), "[检查任务]"));
    }

    @Test
    void aLinkOpensItsQuestAndTheClientTitleKeepsOnlyItsColoursAndLength() {
        // A title style with a colour, a command click, a text hover and an insertion, to check
        // which of them survive sharing.
        Style forged = Style.EMPTY.withColor(TextColor.fromLegacyFormat(ChatFormatting.RED))
                .withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/op Alice"))
                .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal("trust me"))).withInsertion("/op");
        middleClickOver(new QuestPositionableButton(link, Component.literal("Dragon!").withStyle(forged)));
        // An empty title and one of 201 characters fall back to the quest's own title, while
        // exactly 200 characters are kept.
        middleClickOver(new QuestPositionableButton(dragon, Component.empty()));
        middleClickOver(new QuestPositionableButton(dragon, Component.literal("x".repeat(201))));
        middleClickOver(new QuestPositionableButton(dragon, Component.literal("y".repeat(200))));

        Style title = styleOf(host.bob.received.get(0), "Dragon!");
        // Only the colour carries over; the click and hover are ItemChat's own, and the insertion
        // is gone.
        assertEquals(ChatFormatting.RED, title.color().format());
        assertEquals("/itemchat quest 0000000000001234", title.clickEvent().value());
        assertEquals("点击在 FTB 任务中查看这条任务", ((Component) title.hoverEvent().value()).getString());
        assertNull(title.insertion());
        assertEquals(List.of(DRAGON_LINE, DRAGON_LINE, DRAGON_LINE.replace("Kill the Dragon", "y".repeat(200))),
                texts(host.bob.received.subList(1, 4)));
    }

    @Test
    void anUnknownQuestOrAServerWithoutFtbQuestsTellsTheSenderAlone() {
        // Quest 0x77 was never added to the quest file, so the server replies to Alice alone,
        // naming its code.
        middleClickOver(new QuestPositionableButton(new Quest(0x77L, Component.literal("Gone")), Component.literal("Gone")));
        // Sent straight to the server, skipping the client's checks; id 0 gets no reply, because
        // the expected list has no line for it.
        ItemChatNetwork.sendToServer(new ShareQuestPacket(0L, Component.literal("None")));
        // With ModList empty, the server treats FTB Quests as absent even though the quest file is
        // still set.
        ModList.get().loaded = Set.of();
        ItemChatNetwork.sendToServer(new ShareQuestPacket(dragon.getId(), Component.literal("Kill the Dragon")));

        assertEquals(List.of("RED 找不到这条 FTB 任务：0000000000000077", "RED 当前服务器没有安装 FTB 任务，无法展示任务。"),
                texts(host.alice.received));
        assertEquals(List.of(), host.bob.received);
    }

    @Test
    void theQuestCommandOpensTheQuestBookAtTheQuest() {
        Minecraft.getInstance().setScreen(new ChatScreen());

        assertEquals(1, host.run(host.alice, "/itemchat quest 0000000000001234"));

        // The quest book opened at dragon's id, read back from the QuestScreen inside the
        // ScreenWrapper.
        assertEquals(dragon.getId(), ((QuestScreen) ((ScreenWrapper) Minecraft.getInstance().screen).getGui()).openedAt);
    }

    @Test
    void theQuestCommandFailsForABadCodeOrAMissingModAndIgnoresTheConsole() {
        // The bad code is reported by its raw text, as the first expected message shows.
        assertEquals(0, host.run(host.alice, "/itemchat quest nothex"));
        assertEquals(0, host.run(host.alice, "/itemchat quest 0000000000000077"));
        assertEquals(0, host.run(null, "/itemchat quest 0000000000001234"));
        ModList.get().loaded = Set.of();
        assertEquals(0, host.run(host.alice, "/itemchat quest 0000000000001234"));
        // Sent straight to Alice's client while FTB Quests is absent, this gives the yellow client
        // warning instead of opening the book.
        ItemChatNetwork.sendToPlayer(host.alice, new OpenQuestPacket(dragon.getId()));

        assertEquals(List.of("RED 找不到这条 FTB 任务：nothex", "RED 找不到这条 FTB 任务：0000000000000077", "RED 当前服务器没有安装 FTB 任务。"),
                texts(host.alice.received));
        assertEquals(List.of("YELLOW 未检测到 FTB 任务，无法查看该任务。"), texts(host.client.chat));
        // No screen is left, so neither the packet nor any command opened the quest book.
        assertNull(Minecraft.getInstance().screen);
    }
}
