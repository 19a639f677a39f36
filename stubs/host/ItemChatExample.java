// The host's part, as NeoForge, Minecraft, JEI and FTB Quests would do it: a server with Alice and Bob, and Alice's client.
package host;

import com.example.itemchat.ItemChat;
import com.example.itemchat.client.ClientEvents;
import com.example.itemchat.client.ItemChatJeiPlugin;
import com.example.itemchat.server.ItemChatCommands;
import com.mojang.brigadier.CommandDispatcher;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;

import java.util.Optional;
import java.util.Set;

import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.lwjgl.glfw.GLFW;

public final class ItemChatExample {
    static {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public final IEventBus gameBus = BusBuilder.builder().build();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerPlayer alice = new ServerPlayer(server, "Alice");
    public final ServerPlayer bob = new ServerPlayer(server, "Bob");
    public final LocalPlayer client = new LocalPlayer(new ClientPacketListener(alice, PayloadRegistrar.PAYLOADS.keySet()));
    public final IJeiRuntime jei = new IJeiRuntime();
    public final BaseQuestFile quests = new BaseQuestFile();
    public final Item diamond = item("minecraft:diamond", "Diamond");

    // Loads ItemChat beside the given mods, starts the server with its quest file and connects Alice's client.
    public ItemChatExample(String... mods) {
        ModList.get().loaded = Set.of(mods);
        IEventBus modBus = BusBuilder.builder().build();
        new ItemChat(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        gameBus.register(ClientEvents.class);
        gameBus.register(ItemChatCommands.class);
        gameBus.post(new RegisterCommandsEvent(dispatcher));
        // FTB Quests keeps its own server file; here the test's quest file is set directly.
        FTBQuestsAPI.serverFile = quests;
        Minecraft.getInstance().player = client;
        Minecraft.getInstance().setScreen(null);
        if (ModList.get().isLoaded("jei")) {
            // JEI would find the plugin through its annotation and call this itself; here it is
            // called directly, and only when "jei" is among the loaded mods.
            new ItemChatJeiPlugin().onRuntimeAvailable(jei);
        }
    }

    public static Item item(String id, String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), new Item(name));
    }

    // A container screen with the mouse over a slot holding this stack.
    public static Screen containerWith(ItemStack stack) {
        AbstractContainerScreen<?> screen = new AbstractContainerScreen<>();
        screen.hoveredSlot = new Slot(stack);
        return screen;
    }

    // Alice's client shows this screen and she presses a mouse button; tells whether the game is kept from handling it.
    public boolean press(Screen screen, int button) {
        Minecraft.getInstance().setScreen(screen);
        // Only the Pre event is posted, with no Post event and no release, so a listener sees a
        // single press.
        return gameBus.post(new InputEvent.MouseButton.Pre(button, GLFW.GLFW_PRESS)).isCanceled();
    }

    // Runs a chat command ("/..."), as a click on a chat line does, for a player or, with null, the console.
    public int run(ServerPlayer player, String command) {
        return dispatcher.execute(command.substring(1), new CommandSourceStack(player));
    }

    // The style of the first part of the line with this text.
    public static Style styleOf(Component line, String text) {
        return line.visit((style, part) -> Optional.of(style).filter(found -> part.equals(text)), Style.EMPTY).orElseThrow();
    }

    public static void main(String[] args) {
        ItemChatExample host = new ItemChatExample("jei");
        System.out.println("Alice middle-clicks a chest slot holding 16 diamonds; the game is kept from the click: "
                + host.press(containerWith(new ItemStack(host.diamond, 16)), GLFW.GLFW_MOUSE_BUTTON_MIDDLE));
        for (ServerPlayer player : host.server.getPlayerList().getPlayers()) {
            System.out.println(player.getName().getString() + " sees: " + player.received.get(0).getString());
            player.received.get(0).visit((style, text) -> {
                if (style.clickEvent() != null) {
                    Object shown = style.hoverEvent().value();
                    System.out.println("    " + text + ": click " + style.clickEvent().value() + ", hover " + (shown
                            instanceof HoverEvent.ItemStackInfo item ? "the item " + item.stack().getHoverName().getString()
                            + " x" + item.stack().getCount() : ((Component) shown).getString()));
                }
                return Optional.empty();
            }, Style.EMPTY);
        }
        String command = styleOf(host.alice.received.get(0), "[检查]").clickEvent().value();
        System.out.println("Alice clicks [检查], which runs " + command + ": " + host.run(host.alice, command));
        ItemStack shown = host.jei.recipes.shown.typedValue().getItemStack().orElseThrow();
        System.out.println("JEI on Alice's client shows the recipes that make " + shown.getHoverName().getString());
    }
}
