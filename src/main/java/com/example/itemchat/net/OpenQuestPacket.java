/*
 * Server-to-client payload holding only a quest id. Its handler asks ClientPayloadHandler to open
 * the FTB Quests book there, which first checks that the mod is loaded.
 */
package com.example.itemchat.net;

import com.example.itemchat.ItemChat;
import com.example.itemchat.client.ClientPayloadHandler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenQuestPacket(long questId) implements CustomPacketPayload {
    public static final Type<OpenQuestPacket> TYPE = new Type<>(ItemChat.id("open_quest"));

    /**
     * Hand-written codec: the id is written as one 8-byte long and read back the same way, so both
     * lambdas must stay in step.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenQuestPacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> buf.writeLong(packet.questId()),
            buf -> new OpenQuestPacket(buf.readLong()));

    @Override
    public Type<OpenQuestPacket> type() {
        return TYPE;
    }

    public static void handle(OpenQuestPacket packet, IPayloadContext context) {
        ClientPayloadHandler.openQuest(packet.questId());
    }
}
