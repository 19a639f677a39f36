/*
 * Client-to-server payload carrying a shared item stack; the server handler passes it with the
 * sending player to ItemBroadcaster. The compact constructor runs both when the client builds the
 * packet and when the codec decodes it, so every instance holds a copy. That copy is stripped down
 * to item and count when its NBT text form is too long.
 */
package com.example.itemchat.net;

import com.example.itemchat.ItemChat;
import com.example.itemchat.server.ItemBroadcaster;

import net.minecraft.nbt.NbtOps;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ShareItemPacket(ItemStack stack) implements CustomPacketPayload {
    /**
     * Measured in characters of the encoded tag's toString, not in bytes.
     */
    private static final int MAX_NBT_CHARS = 12_000;

    public static final Type<ShareItemPacket> TYPE = new Type<>(ItemChat.id("share_item"));

    /**
     * The optional codec also accepts empty stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ShareItemPacket> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC, ShareItemPacket::stack,
            ShareItemPacket::new);

    /**
     * Runs on decode too, so stacks received by the server are size-checked whatever the client
     * sent.
     */
    public ShareItemPacket {
        stack = sanitize(stack);
    }

    @Override
    public Type<ShareItemPacket> type() {
        return TYPE;
    }

    public static void handle(ShareItemPacket packet, IPayloadContext context) {
        // Senders that are not a ServerPlayer are ignored.
        if (context.player() instanceof ServerPlayer sender) {
            ItemBroadcaster.broadcast(sender, packet.stack());
        }
    }

    private static ItemStack sanitize(ItemStack stack) {
        ItemStack copy = stack.copy();
        if (tooLarge(copy)) {
            // For example, a stack whose tag prints as 15,000 characters keeps only its item and
            // count, losing all other components.
            return new ItemStack(copy.getItem(), copy.getCount());
        }
        return copy;
    }

    /**
     * If encoding fails, orElse(true) treats the stack as too large, so it also falls back to the
     * plain stack.
     */
    private static boolean tooLarge(ItemStack stack) {
        return ItemStack.CODEC.encodeStart(NbtOps.INSTANCE, stack)
                .result()
                .map(tag -> tag.toString().length() > MAX_NBT_CHARS)
                .orElse(true);
    }
}
