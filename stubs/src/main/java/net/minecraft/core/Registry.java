// Stand-in for Minecraft 1.20.1: a registry that hands out holders of its keys.
package net.minecraft.core;

import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Function<ResourceKey<T>, T> values;

	public Registry(Function<ResourceKey<T>, T> values) {
		this.values = values;
	}

	public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
		return new Holder.Reference<>(values.apply(key));
	}

	public HolderLookup<T> m_255303_() {
		return new HolderLookup<>() {
		};
	}
}
