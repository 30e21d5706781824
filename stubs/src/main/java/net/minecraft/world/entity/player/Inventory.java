// Stand-in for Minecraft 1.20.1: a player's 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final Player f_35978_;
	public final List<ItemStack> items = new ArrayList<>();

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	/**
	 * Each stack takes a slot of its own and none are merged, unlike the game, which first fills
	 * matching stacks.
	 */
	public boolean m_36054_(ItemStack stack) {
		if (items.size() >= 36)
			return false;
		return items.add(stack);
	}
}
