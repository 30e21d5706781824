// Stand-in for brigadier (com.mojang.brigadier): a user-facing command error carrying only a message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
