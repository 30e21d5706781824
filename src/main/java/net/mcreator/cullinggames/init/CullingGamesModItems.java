/*
 * Registers the mod's items: a block item for each of the two blocks, a Tengen spawn egg and a
 * standalone Tengen item.
 */
package net.mcreator.cullinggames.init;

import net.mcreator.cullinggames.item.TengenItemItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CullingGamesModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "culling_games");
	public static final RegistryObject<Item> VELO = block(CullingGamesModBlocks.VELO);
	/**
	 * The spawn egg takes the TENGEN registry object rather than a resolved type, so the entity
	 * type can be looked up after registration. The two integers are passed as its colour
	 * arguments.
	 */
	public static final RegistryObject<Item> TENGEN_SPAWN_EGG = REGISTRY.register("tengen_spawn_egg", () -> new ForgeSpawnEggItem(CullingGamesModEntities.TENGEN, -103, -13108, new Item.Properties()));
	public static final RegistryObject<Item> TENGEN_ITEM = REGISTRY.register("tengen_item", () -> new TengenItemItem());
	public static final RegistryObject<Item> VOID_GENERATOR = block(CullingGamesModBlocks.VOID_GENERATOR);

	/**
	 * Each block item takes its name from the block's registry id, so the item and block share one
	 * path. block.get() sits inside the supplier because the block exists only once block
	 * registration has run.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
