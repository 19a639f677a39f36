// Stand-in for Minecraft's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * A record of two functions, where Minecraft's StreamCodec is an interface.
 */
public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>(encoder, decoder);
    }

    public static <B, V, T1> StreamCodec<B, V> composite(StreamCodec<B, T1> codec, Function<V, T1> getter, Function<T1, V> factory) {
        return of((buf, value) -> codec.encode(buf, getter.apply(value)), buf -> factory.apply(codec.decode(buf)));
    }

    public void encode(B buf, V value) {
        encoder.accept(buf, value);
    }

    public V decode(B buf) {
        return decoder.apply(buf);
    }
}
