// Stand-in for Minecraft's LocalPlayer: keeps what the client showed in chat and on the action bar.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;
    public final List<Component> chat = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();

    public LocalPlayer(ClientPacketListener connection) {
        this.connection = connection;
    }

    public void displayClientMessage(Component message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
    }
}
