/*
 * On the client, links each registered menu type to the screen class that draws it, once client
 * setup runs.
 */
package net.mcreator.cullinggames.init;

import net.mcreator.cullinggames.client.gui.KoganeInterfaceScreen;
import net.mcreator.cullinggames.client.gui.RulesGUIScreen;
import net.mcreator.cullinggames.client.gui.RulesOfGameScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CullingGamesModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// MenuScreens registration is queued onto the main thread instead of running during
		// parallel setup. get() works here because the menu types are already registered.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(CullingGamesModMenus.RULES_GUI.get(), RulesGUIScreen::new);
			MenuScreens.m_96206_(CullingGamesModMenus.RULES_OF_GAME.get(), RulesOfGameScreen::new);
			MenuScreens.m_96206_(CullingGamesModMenus.KOGANE_INTERFACE.get(), KoganeInterfaceScreen::new);
		});
	}
}
