// Replacement for Brigadier's CommandDispatcher: input is parsed word by word down the command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    // A literal is matched first, then an argument; a node whose requirement fails is not there
    public int execute(String input, S source) {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> literal = node.children.get(word);
            if (literal != null && literal.type == null && literal.requirement.test(source)) {
                node = literal;
                continue;
            }
            // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
            node = node.children.values().stream().filter(c -> c.type != null && c.requirement.test(source)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown or incomplete command at '" + word + "'"));
            arguments.put(node.name, node.type.parse(word));
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
