// Stand-in for Minecraft 1.20.1: a creative tab (known by its key here).
package net.minecraft.world.item;

public class CreativeModeTab {
}
