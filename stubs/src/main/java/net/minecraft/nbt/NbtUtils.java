// Stand-in for Minecraft 1.20.1: block states to and from NBT ({Name, Properties}).
package net.minecraft.nbt;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class NbtUtils {
	public static CompoundTag m_129202_(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
		CompoundTag props = new CompoundTag();
		state.getValues().forEach((p, v) -> props.m_128359_(p.getName(), String.valueOf(v)));
		// Written even when empty; Minecraft omits Properties for a state without properties.
		tag.m_128365_("Properties", props);
		return tag;
	}

	public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
		// The holder getter is ignored; Minecraft looks the block up through it.
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
		if (block == null)
			return Blocks.f_50016_.m_49966_();
		BlockState state = block.m_49966_();
		CompoundTag props = tag.m_128469_("Properties");
		for (Property<?> p : state.getValues().keySet())
			if (props.m_128441_(p.getName()))
				state = state.with(p, props.m_128461_(p.getName()));
		return state;
	}
}
