// Stand-in for Forge 47: posted for each creative tab to add items to it.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
	private final ResourceKey<CreativeModeTab> tab;
	public static final List<ResourceKey<CreativeModeTab>> TABS = new ArrayList<>();
	public final List<ItemLike> added = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tab) {
		this.tab = tab;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tab;
	}

	/**
	 * Repeats are kept here; Forge throws when the same item is added twice.
	 */
	public void m_246326_(ItemLike item) {
		added.add(item);
	}
}
