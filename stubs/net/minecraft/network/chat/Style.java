// Stand-in for Minecraft's Style: the parts left unset come from the parent.
package net.minecraft.network.chat;

import java.io.Serializable;

public record Style(TextColor color, Boolean bold, ClickEvent clickEvent, HoverEvent hoverEvent, String insertion)
        implements Serializable {
    public static final Style EMPTY = new Style(null, null, null, null, null);

    public Style withColor(TextColor color) {
        return new Style(color, bold, clickEvent, hoverEvent, insertion);
    }

    public Style withBold(Boolean bold) {
        return new Style(color, bold, clickEvent, hoverEvent, insertion);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, bold, clickEvent, hoverEvent, insertion);
    }

    public Style withHoverEvent(HoverEvent hoverEvent) {
        return new Style(color, bold, clickEvent, hoverEvent, insertion);
    }

    public Style withInsertion(String insertion) {
        return new Style(color, bold, clickEvent, hoverEvent, insertion);
    }

    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                clickEvent != null ? clickEvent : parent.clickEvent, hoverEvent != null ? hoverEvent : parent.hoverEvent,
                insertion != null ? insertion : parent.insertion);
    }
}
