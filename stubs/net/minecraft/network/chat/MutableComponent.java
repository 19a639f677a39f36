// Stand-in for Minecraft's MutableComponent: a styled text and what is appended to it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

/**
 * Holds only literal text, and a ChatFormatting sets only the colour, unlike Minecraft's, which
 * also sets bold and other flags.
 */
public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> update) {
        style = update.apply(style);
        return this;
    }

    public MutableComponent withStyle(Style applied) {
        return withStyle(applied::applyTo);
    }

    public MutableComponent withStyle(ChatFormatting format) {
        return withStyle(current -> current.withColor(TextColor.fromLegacyFormat(format)));
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text).withStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style parent) {
        Style own = style.applyTo(parent);
        Optional<T> result = text.isEmpty() ? Optional.empty() : consumer.accept(own, text);
        for (Iterator<Component> it = siblings.iterator(); result.isEmpty() && it.hasNext(); ) {
            result = it.next().visit(consumer, own);
        }
        return result;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        visit((ignored, text) -> {
            out.append(text);
            return Optional.empty();
        }, Style.EMPTY);
        return out.toString();
    }
}
