/*
 * Runs on every living-entity tick for four of the mod's entity types: Kogane, ritual, Dead
 * Kenjaku and Tengen. Each time, it moves a pending synced animation name into the entity's
 * animationprocedure field. The value "undefined" means nothing is pending. Each new name is
 * consumed once: the synced value is reset, and the name is kept in animationprocedure.
 */
package net.mcreator.cullinggames.init;

import net.mcreator.cullinggames.entity.DeadKenjakuEntity;
import net.mcreator.cullinggames.entity.EntityRitualEntity;
import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.cullinggames.entity.TengenEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Guards against a missing event or entity before the type checks.
		if (event == null || event.getEntity() == null)
			return;
		if (event.getEntity() instanceof KoganeEntity koganeEntity) {
			String animation = koganeEntity.getSyncedAnimation();
			// If the synced value is "undefined", nothing changes. If it is "attack", the synced
			// value is reset to "undefined" and animationprocedure becomes "attack", so the same
			// name is not taken again on the next tick.
			if (!animation.equals("undefined")) {
				koganeEntity.setAnimation("undefined");
				koganeEntity.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof EntityRitualEntity ritualEntity) {
			String animation = ritualEntity.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				ritualEntity.setAnimation("undefined");
				ritualEntity.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof DeadKenjakuEntity deadKenjakuEntity) {
			String animation = deadKenjakuEntity.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				deadKenjakuEntity.setAnimation("undefined");
				deadKenjakuEntity.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof TengenEntity tengenEntity) {
			String animation = tengenEntity.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				tengenEntity.setAnimation("undefined");
				tengenEntity.animationprocedure = animation;
			}
		}
	}
}
