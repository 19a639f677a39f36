// Stand-in for Brigadier's node builders: a literal or an argument node, its children and its command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public Command<S> getCommand() {
        return command;
    }

    // The child that takes this word: a literal of that name, or an argument, which reads it.
    public ArgumentBuilder<S> child(String word, Map<String, Object> arguments) {
        for (ArgumentBuilder<S> child : children) {
            if (child.type != null) {
                arguments.put(child.name, child.type.parse(word));
                return child;
            }
            if (child.name.equals(word)) {
                return child;
            }
        }
        return null;
    }
}
