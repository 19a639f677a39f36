/*
 * Registers the four custom payloads and wraps NeoForge's send helpers. Share-item and share-quest
 * flow from client to server; open-JEI and open-quest flow from server to client. Each
 * registration binds a payload type, its stream codec and the payload's static handler.
 */
package com.example.itemchat.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ItemChatNetwork {
    private static final String PROTOCOL_VERSION = "2";

    private ItemChatNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // optional() marks the channels as not required, so either side can connect to a peer
        // without the mod; ClientEvents checks hasChannel before sending for that reason.
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION).optional();

        // Client-to-server: a player's shared item, handled on the server.
        registrar.playToServer(
                ShareItemPacket.TYPE,
                ShareItemPacket.STREAM_CODEC,
                (packet, context) -> ShareItemPacket.handle(packet, context));

        // Server-to-client: asks a client to open JEI recipes for an item id.
        registrar.playToClient(
                OpenJeiPacket.TYPE,
                OpenJeiPacket.STREAM_CODEC,
                (packet, context) -> OpenJeiPacket.handle(packet, context));

        registrar.playToServer(
                ShareQuestPacket.TYPE,
                ShareQuestPacket.STREAM_CODEC,
                (packet, context) -> ShareQuestPacket.handle(packet, context));

        registrar.playToClient(
                OpenQuestPacket.TYPE,
                OpenQuestPacket.STREAM_CODEC,
                (packet, context) -> OpenQuestPacket.handle(packet, context));
    }

    /**
     * Callers check channel presence first, as ClientEvents does.
     */
    public static void sendToServer(CustomPacketPayload packet) {
        PacketDistributor.sendToServer(packet);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload packet) {
        PacketDistributor.sendToPlayer(player, packet);
    }
}
