// Stand-in for Minecraft 1.20.1: a kind of damage.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public record DamageType(ResourceLocation id) {
}
