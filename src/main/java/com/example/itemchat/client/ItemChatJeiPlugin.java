/*
 * Registers a JEI plugin under the id that ItemChat.id builds from "jei_plugin". It passes JEI's
 * runtime on to JeiIntegration when JEI makes it available, and clears it again when JEI takes it
 * away.
 */
package com.example.itemchat.client;

import com.example.itemchat.ItemChat;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

/**
 * Found by JEI through {@link JeiPlugin}; hands its runtime to {@link JeiIntegration}.
 */
@JeiPlugin
public final class ItemChatJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return ItemChat.id("jei_plugin");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        JeiIntegration.setRuntime(jeiRuntime);
    }

    @Override
    public void onRuntimeUnavailable() {
        JeiIntegration.clearRuntime();
    }
}
