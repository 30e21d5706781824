/*
 * Starts the "spawn" animation when a DeadKenjakuEntity first spawns, and ignores every other
 * entity type.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.entity.DeadKenjakuEntity;
import net.minecraft.world.entity.Entity;

public class DeadKenjakuOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof DeadKenjakuEntity deadKenjaku) {
			deadKenjaku.setAnimation("spawn");
		}
	}
}
