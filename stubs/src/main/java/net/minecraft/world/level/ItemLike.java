// Stand-in for Minecraft 1.20.1: something that is or has an item.
package net.minecraft.world.level;

public interface ItemLike {
}
