// Stand-in for Minecraft's BuiltInRegistries: the item registry, filled by the host.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> byId = new HashMap<>();
        private final Map<T, ResourceLocation> byValue = new HashMap<>();

        public T register(ResourceLocation id, T value) {
            byId.put(id, value);
            byValue.put(value, id);
            return value;
        }

        public Optional<T> getOptional(ResourceLocation id) {
            return Optional.ofNullable(byId.get(id));
        }

        /**
         * Unknown values give null here; Minecraft's item registry gives its default key instead.
         */
        public ResourceLocation getKey(T value) {
            return byValue.get(value);
        }
    }
}
