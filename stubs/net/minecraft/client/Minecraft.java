// Stand-in for Minecraft's client: its screen, its player and the player's connection.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return player == null ? null : player.connection;
    }

    /**
     * Only stores it, where Minecraft's also initialises the new screen.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
