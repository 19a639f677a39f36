// Stand-in for Minecraft's TextColor: a chat colour.
package net.minecraft.network.chat;

import java.io.Serializable;

import net.minecraft.ChatFormatting;

public record TextColor(ChatFormatting format) implements Serializable {
    public static TextColor fromLegacyFormat(ChatFormatting format) {
        return new TextColor(format);
    }
}
