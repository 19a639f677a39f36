// Stand-in for Minecraft's ClickEvent: what clicking a text does.
package net.minecraft.network.chat;

import java.io.Serializable;

public record ClickEvent(Action action, String value) implements Serializable {
    public enum Action {
        RUN_COMMAND
    }
}
