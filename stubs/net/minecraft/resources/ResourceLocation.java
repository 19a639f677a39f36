// Stand-in for Minecraft's ResourceLocation: a namespace:path id.
package net.minecraft.resources;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record ResourceLocation(String namespace, String path) {
    public static final StreamCodec<RegistryFriendlyByteBuf, ResourceLocation> STREAM_CODEC = StreamCodec.of(
            (buf, id) -> buf.writeObject(id.toString()), buf -> parse(buf.readObject()));

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation parse(String location) {
        // Unchecked; ":x" gets an empty namespace, where Minecraft's makes minecraft:x and rejects
        // bad characters.
        int colon = location.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", location)
                : new ResourceLocation(location.substring(0, colon), location.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
