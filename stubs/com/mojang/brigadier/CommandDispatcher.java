// Stand-in for Brigadier's CommandDispatcher: the command tree, and running a command line through it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String word : line.split(" ")) {
            node = node == null ? null : node.child(word, arguments);
        }
        if (node == null || node.getCommand() == null) {
            // Brigadier throws CommandSyntaxException here; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
