// Stand-in for Minecraft 1.20.1: a stack of an item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final ItemLike item;
	private final int count;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * On EMPTY this gives null, where the game gives air.
	 */
	public ItemLike getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}
}
