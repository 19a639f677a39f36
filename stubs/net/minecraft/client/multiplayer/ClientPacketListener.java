// Stand-in for Minecraft's ClientPacketListener: the client's connection and the server's channels.
package net.minecraft.client.multiplayer;

import java.util.Set;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    /**
     * Direct link to the server's player, which real client connections lack.
     */
    public final ServerPlayer serverPlayer;
    private final Set<CustomPacketPayload.Type<?>> channels;

    public ClientPacketListener(ServerPlayer serverPlayer, Set<CustomPacketPayload.Type<?>> channels) {
        this.serverPlayer = serverPlayer;
        this.channels = channels;
    }

    public boolean hasChannel(CustomPacketPayload.Type<?> type) {
        return channels.contains(type);
    }
}
