/*
 * Mod entry point: the constructor hooks payload registration onto the mod event bus. The static
 * helpers build identifiers in the mod's namespace and translatable chat text that shows a literal
 * fallback when the key has no translation.
 */
package com.example.itemchat;

import com.example.itemchat.net.ItemChatNetwork;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(ItemChat.MOD_ID)
public final class ItemChat {
    public static final String MOD_ID = "itemchat";

    public ItemChat(IEventBus modBus) {
        modBus.addListener(ItemChatNetwork::register);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static MutableComponent tr(String key, String fallback, Object... args) {
        return Component.translatableWithFallback(key, fallback, args);
    }
}
