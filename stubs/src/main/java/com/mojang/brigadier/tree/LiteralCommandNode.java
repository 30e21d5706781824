// Stand-in for brigadier (com.mojang.brigadier): node matching one exact word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String getName() {
        return literal;
    }

    /**
     * Unlike brigadier, a match records nothing in the context; a mismatch names the word found,
     * not the expected literal.
     */
    @Override
    public void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException {
        String rest = reader.getRemaining();
        int end = rest.indexOf(' ');
        String word = end < 0 ? rest : rest.substring(0, end);
        if (!word.equals(literal)) {
            throw new CommandSyntaxException("Unknown subcommand '" + word + "'");
        }
        reader.setCursor(reader.getCursor() + word.length());
    }
}
