// Stand-in for Minecraft 1.20.1: a lookup of registry entries (names are resolved through ForgeRegistries here).
package net.minecraft.core;

public interface HolderGetter<T> {
}
