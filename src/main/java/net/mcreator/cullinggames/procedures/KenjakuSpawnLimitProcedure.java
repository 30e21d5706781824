package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.init.CullingGamesModGameRules;
import net.mcreator.jujutsucraft.entity.KenjakuEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KenjakuSpawnLimitProcedure {
	@SubscribeEvent
	public static void onEntitySpawn(EntityJoinLevelEvent event) {
		Entity entity = event.getEntity();
		Level world = event.getLevel();

		// Solo actuar si es Kenjaku y estamos en el servidor
		if (entity instanceof KenjakuEntity && !world.m_5776_() && world instanceof ServerLevel serverLevel) {
			// 1. Obtener el valor de la GameRule
			int limit = serverLevel.m_46469_().m_46215_(CullingGamesModGameRules.CG_KENJAKU_LIMIT);

			// 2. Si el límite es 0 o menos, cancelar siempre
			if (limit <= 0) {
				event.setCanceled(true);
				return;
			}

			// 3. Contar cuántos Kenjakus existen actualmente en todos los mundos del servidor
			int currentCount = 0;
			for (ServerLevel level : serverLevel.m_7654_().m_129785_()) {
				for (Entity e : level.m_8583_()) {
					if (e instanceof KenjakuEntity && e.m_6084_() && e != entity) {
						currentCount++;
					}
				}
			}

			// 4. Si el número de existencias ya es igual o mayor al límite, cancelar el spawn del nuevo
			if (currentCount >= limit) {
				event.setCanceled(true);
			}
		}
	}
}
