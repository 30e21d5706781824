/*
 * Adds the Tengen spawn egg to the "Cursed Spirits" creative tab registered under the jujutsucraft
 * namespace, by listening on the mod event bus while creative tab contents are built.
 */
package net.mcreator.cullinggames.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JujutsuCraftTab {

	/**
	 * Runs once for each tab being filled. The key is rebuilt on each call and compared by
	 * equality, so every other tab is left as it was.
	 */
	@SubscribeEvent
	public static void onTabBuild(BuildCreativeModeTabContentsEvent event) {
		// Pestana "Cursed Spirits" de JujutsuCraft
		ResourceKey<CreativeModeTab> targetTab = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("jujutsucraft", "jujutsu_craft_cursed_spirits"));

		// Si coincide con la pestana "Cursed Spirits"
		if (event.getTabKey().equals(targetTab)) {
			// Agregar Tengen Spawn Egg
			event.m_246326_(CullingGamesModItems.TENGEN_SPAWN_EGG.get());
		}
	}
}
