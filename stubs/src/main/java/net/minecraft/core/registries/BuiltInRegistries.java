// Stand-in for Minecraft 1.20.1: the built-in registries the project names (blocks, served by ForgeRegistries).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
	public static final Registry<Block> f_256975_ = new Registry<>(key -> ForgeRegistries.BLOCKS.getValue(key.location()));
}
