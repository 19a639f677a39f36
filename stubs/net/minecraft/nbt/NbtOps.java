// Stand-in for Minecraft's NbtOps: writes data as tag text (SNBT).
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.Collectors;

/**
 * Builds SNBT-like strings directly, where Minecraft's NbtOps builds Tag objects.
 */
public final class NbtOps implements DynamicOps<String> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override
    public String createString(String value) {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    @Override
    public String createInt(int value) {
        return Integer.toString(value);
    }

    @Override
    public String createMap(Map<String, String> map) {
        return map.entrySet().stream().map(entry -> entry.getKey() + ":" + entry.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
