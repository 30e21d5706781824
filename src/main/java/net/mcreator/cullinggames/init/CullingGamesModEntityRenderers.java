/*
 * Client-only setup that binds each of the five registered entity types to its renderer
 * constructor. It only runs on the physical client because of Dist.CLIENT.
 */
package net.mcreator.cullinggames.init;

import net.mcreator.cullinggames.client.renderer.DeadKenjakuRenderer;
import net.mcreator.cullinggames.client.renderer.EntityParticleRenderer;
import net.mcreator.cullinggames.client.renderer.EntityRitualRenderer;
import net.mcreator.cullinggames.client.renderer.KoganeRenderer;
import net.mcreator.cullinggames.client.renderer.TengenRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CullingGamesModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Calling get() is valid here because this event fires after the entity types have been
		// registered. Each renderer is built later from the constructor reference.
		event.registerEntityRenderer(CullingGamesModEntities.KOGANE.get(), KoganeRenderer::new);
		event.registerEntityRenderer(CullingGamesModEntities.ENTITY_RITUAL.get(), EntityRitualRenderer::new);
		event.registerEntityRenderer(CullingGamesModEntities.ENTITY_PARTICLE.get(), EntityParticleRenderer::new);
		event.registerEntityRenderer(CullingGamesModEntities.DEAD_KENJAKU.get(), DeadKenjakuRenderer::new);
		event.registerEntityRenderer(CullingGamesModEntities.TENGEN.get(), TengenRenderer::new);
	}
}
