/*
 * Client-to-server payload with a quest id and its display title. The server handler passes both,
 * with the sender, to QuestBroadcaster. The codec writes the id and then the title component.
 */
package com.example.itemchat.net;

import com.example.itemchat.ItemChat;
import com.example.itemchat.server.QuestBroadcaster;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ShareQuestPacket(long questId, Component title) implements CustomPacketPayload {
    public static final Type<ShareQuestPacket> TYPE = new Type<>(ItemChat.id("share_quest"));

    /**
     * Field order is the long, then the component; the decoder reads them in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ShareQuestPacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> {
                buf.writeLong(packet.questId());
                ComponentSerialization.STREAM_CODEC.encode(buf, packet.title());
            },
            buf -> new ShareQuestPacket(buf.readLong(), ComponentSerialization.STREAM_CODEC.decode(buf)));

    /**
     * Runs on decode as well; a null title becomes an empty component, so the broadcaster always
     * receives a component.
     */
    public ShareQuestPacket {
        if (title == null) {
            title = Component.empty();
        }
    }

    @Override
    public Type<ShareQuestPacket> type() {
        return TYPE;
    }

    public static void handle(ShareQuestPacket packet, IPayloadContext context) {
        // Senders that are not a ServerPlayer are ignored.
        if (context.player() instanceof ServerPlayer sender) {
            QuestBroadcaster.broadcast(sender, packet.questId(), packet.title());
        }
    }
}
