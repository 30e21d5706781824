package net.mcreator.cullinggames.procedures;

import net.mcreator.jujutsucraft.entity.KenjakuEntity;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KenjakuPersistenceProcedure {
	@SubscribeEvent
	public static void onKenjakuSpawn(EntityJoinLevelEvent event) {
		Entity entity = event.getEntity();

		// Si la entidad que aparece es Kenjaku
		if (entity instanceof KenjakuEntity kenjaku) {
			// Marcamos la entidad como persistente para que no desaparezca
			kenjaku.m_21530_();
		}
	}
}
