// Stand-in for NeoForge's PacketDistributor: sends a payload as bytes, through its codec.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (!connection.hasChannel(payload.type())) {
            throw new UnsupportedOperationException("The server has no channel " + payload.type().id());
        }
        deliver(payload, connection.serverPlayer);
    }

    // Only the one client of this process has a connection to a player.
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Minecraft client = Minecraft.getInstance();
        // Unlike NeoForge, a packet for any other player is silently dropped.
        if (client.getConnection() != null && client.getConnection().serverPlayer == player) {
            deliver(payload, client.player);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(T payload, Player receiver) {
        // NeoForge sends over the network; this stub encodes, decodes and runs the handler at
        // once, on the calling thread.
        var registered = (PayloadRegistrar.Payload<T>) PayloadRegistrar.PAYLOADS.get(((CustomPacketPayload) payload).type());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        registered.codec().encode(buf, payload);
        registered.handler().accept(registered.codec().decode(buf), () -> receiver);
    }
}
