// Stand-in for Minecraft's ItemStack: an item, a count and an optional custom name.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;

public class ItemStack implements Serializable {
    /**
     * Holds a null item, where Minecraft's empty stack holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) {
            if (stack.count < 1 || stack.count > 99) {
                return new DataResult<>(Optional.empty());
            }
            Map<String, T> data = new LinkedHashMap<>();
            data.put("id", ops.createString(BuiltInRegistries.ITEM.getKey(stack.item).toString()));
            data.put("count", ops.createInt(stack.count));
            if (stack.customName != null) {
                // Writes the name as a plain top-level string; Minecraft's codec nests it inside a
                // components map as a text component.
                data.put("custom_name", ops.createString(stack.customName.getString()));
            }
            return new DataResult<>(Optional.of(ops.createMap(data)));
        }
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            RegistryFriendlyByteBuf::writeObject, RegistryFriendlyByteBuf::readObject);

    private final Item item;
    private final int count;
    private Component customName;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.customName = customName;
        return copy;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public ItemStack setHoverName(Component name) {
        customName = name;
        return this;
    }

    public Component getHoverName() {
        return customName != null ? customName : Component.literal(item.name());
    }
}
