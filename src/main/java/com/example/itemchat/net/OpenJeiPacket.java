/*
 * Server-to-client payload carrying an item registry id. On receipt, ClientPayloadHandler resolves
 * the id and opens JEI recipes for it, or tells the player why it can't.
 */
package com.example.itemchat.net;

import com.example.itemchat.ItemChat;
import com.example.itemchat.client.ClientPayloadHandler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenJeiPacket(ResourceLocation itemId) implements CustomPacketPayload {
    public static final Type<OpenJeiPacket> TYPE = new Type<>(ItemChat.id("open_jei"));

    /**
     * Encodes only the id through ResourceLocation's codec; no count or components travel with it.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenJeiPacket> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, OpenJeiPacket::itemId,
            OpenJeiPacket::new);

    @Override
    public Type<OpenJeiPacket> type() {
        return TYPE;
    }

    /**
     * The context is unused; the lookup and the mod checks all happen in openJei.
     */
    public static void handle(OpenJeiPacket packet, IPayloadContext context) {
        ClientPayloadHandler.openJei(packet.itemId());
    }
}
