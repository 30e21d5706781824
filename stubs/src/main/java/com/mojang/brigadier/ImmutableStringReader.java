// Stand-in for brigadier (com.mojang.brigadier): read-only view of a cursor over the command input.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();

    int getCursor();

    int getTotalLength();

    String getRead();

    String getRemaining();

    boolean canRead();

    boolean canRead(int length);

    char peek();
}
