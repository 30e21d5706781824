// Stand-in for Minecraft 1.20.1: the registries of a level; damage types are the only one asked for.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
	@SuppressWarnings("unchecked")
	public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return new Registry<>(k -> (E) new DamageType(k.location()));
	}
}
