// Stand-in for Minecraft's ComponentSerialization: a component on the wire.
package net.minecraft.network.chat;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class ComponentSerialization {
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = StreamCodec.of(
            RegistryFriendlyByteBuf::writeObject, RegistryFriendlyByteBuf::readObject);
}
