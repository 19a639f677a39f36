// Stand-in for Minecraft's server: the players online.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() {
        return playerList;
    }

    /**
     * Minecraft's PlayerList is a top-level class; this nested one only keeps players.
     */
    public static class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> getPlayers() {
            return players;
        }
    }
}
