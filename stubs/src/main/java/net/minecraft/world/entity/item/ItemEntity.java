// Stand-in for Minecraft 1.20.1: a dropped item.
package net.minecraft.world.entity.item;

public class ItemEntity {
}
