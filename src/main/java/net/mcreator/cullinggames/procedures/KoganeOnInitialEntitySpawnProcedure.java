/*
 * Starts the "spawn" animation on a newly spawned KoganeEntity; null and other entity types are
 * ignored.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.entity.KoganeEntity;
import net.minecraft.world.entity.Entity;

public class KoganeOnInitialEntitySpawnProcedure {
	public static void execute(final Entity entity) {
		if (entity == null) {
			return;
		}
		if (entity instanceof KoganeEntity koganeEntity) {
			koganeEntity.setAnimation("spawn");
		}
	}
}
