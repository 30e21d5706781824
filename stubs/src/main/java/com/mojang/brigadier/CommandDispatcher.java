// Stand-in for brigadier (com.mojang.brigadier): holds the command tree, parses input and runs the matched command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public ParseResults<S> parse(String command, S source) {
        return parseNodes(root, new StringReader(command), new CommandContextBuilder<>(source, root));
    }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader reader, CommandContextBuilder<S> context) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        List<ParseResults<S>> candidates = new ArrayList<>();
        List<Boolean> literal = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(context.getSource())) {
                continue;
            }
            StringReader r = new StringReader(reader);
            CommandContextBuilder<S> ctx = context.copy();
            try {
                child.parse(r, ctx);
                if (r.canRead() && r.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            ctx.withNode(child);
            ParseResults<S> result;
            if (r.canRead() && !child.getChildren().isEmpty()) {
                r.skip();
                result = parseNodes(child, r, ctx);
            } else {
                result = new ParseResults<>(ctx, r, new LinkedHashMap<>());
            }
            candidates.add(result);
            literal.add(child instanceof LiteralCommandNode);
        }
        if (candidates.isEmpty()) {
            return new ParseResults<>(context, reader, errors);
        }
        int best = 0;
        for (int i = 1; i < candidates.size(); i++) {
            if (better(candidates.get(i), literal.get(i), candidates.get(best), literal.get(best))) {
                best = i;
            }
        }
        return candidates.get(best);
    }

    /**
     * Unlike brigadier, which ranks candidates only by leftover input and raised errors, this stub
     * also prefers the candidate that read further and, on a tie, a literal node.
     */
    private boolean better(ParseResults<S> a, boolean aLiteral, ParseResults<S> b, boolean bLiteral) {
        boolean aDone = complete(a);
        boolean bDone = complete(b);
        if (aDone != bDone) {
            return aDone;
        }
        int aPos = a.getReader().getCursor();
        int bPos = b.getReader().getCursor();
        if (aPos != bPos) {
            return aPos > bPos;
        }
        return aLiteral && !bLiteral;
    }

    private boolean complete(ParseResults<S> result) {
        return !result.getReader().canRead() && result.getExceptions().isEmpty();
    }

    /**
     * Runs only the single matched command; brigadier's dispatcher also follows redirects and
     * forks, which this stub never does.
     */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        CommandContextBuilder<S> context = parse.getContext();
        if (parse.getReader().canRead() || context.getCommand() == null) {
            if (parse.getExceptions().size() == 1) {
                throw parse.getExceptions().values().iterator().next();
            }
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return context.getCommand().run(context.build(parse.getReader().getString()));
    }
}
