// Stand-in for Minecraft 1.20.1: a lookup of registry entries.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
}
