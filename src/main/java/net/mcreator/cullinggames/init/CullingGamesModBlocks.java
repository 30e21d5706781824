/*
 * Declares the mod's two blocks in a deferred block register under the culling_games namespace.
 */
package net.mcreator.cullinggames.init;

import net.mcreator.cullinggames.block.VeloBlock;
import net.mcreator.cullinggames.block.VoidGeneratorBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CullingGamesModBlocks {
	/**
	 * Suppliers in this register run only when Forge fires block registration. The block objects
	 * therefore don't exist before then.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "culling_games");
	public static final RegistryObject<Block> VELO = REGISTRY.register("velo", () -> new VeloBlock());
	public static final RegistryObject<Block> VOID_GENERATOR = REGISTRY.register("void_generator", () -> new VoidGeneratorBlock());
}
