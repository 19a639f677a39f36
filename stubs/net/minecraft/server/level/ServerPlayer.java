// Stand-in for Minecraft's ServerPlayer: keeps the chat lines it received.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final String name;
    public final List<Component> received = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
        // Joins the player list on creation; Minecraft's adds players when they log in.
        server.getPlayerList().getPlayers().add(this);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public void sendSystemMessage(Component message) {
        received.add(message);
    }
}
