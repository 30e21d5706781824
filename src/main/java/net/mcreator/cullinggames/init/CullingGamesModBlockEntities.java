/*
 * Declares the deferred register for this mod's block entity types, holding one type, "velo", that
 * creates VeloBlockEntity instances for the CullingGamesModBlocks.VELO block.
 */
package net.mcreator.cullinggames.init;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.block.entity.VeloBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CullingGamesModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, CullingGamesMod.MODID);
	public static final RegistryObject<BlockEntityType<?>> VELO = register("velo", CullingGamesModBlocks.VELO, VeloBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The type is built inside the supplier, so the VELO block is fetched only when the
		// registry runs, not when this class loads.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
