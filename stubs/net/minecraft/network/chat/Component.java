// Stand-in for Minecraft's Component: styled chat text.
package net.minecraft.network.chat;

import java.io.Serializable;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serializable here so packets can carry it through Java serialization; Minecraft's Component is
 * not.
 */
public interface Component extends Serializable {
    String getString();

    MutableComponent copy();

    <T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style);

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent empty() {
        return literal("");
    }

    // There is no language file: the fallback is shown, its %s and %1$s filled from the arguments.
    static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
        MutableComponent out = empty();
        Matcher matcher = Pattern.compile("%(?:(\\d+)\\$)?s").matcher(fallback);
        int next = 0;
        int end = 0;
        while (matcher.find()) {
            Object arg = args[matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1];
            out.append(literal(fallback.substring(end, matcher.start())))
                    .append(arg instanceof Component component ? component : literal(String.valueOf(arg)));
            end = matcher.end();
        }
        return out.append(literal(fallback.substring(end)));
    }

    interface StyledContentConsumer<T> {
        Optional<T> accept(Style style, String text);
    }
}
