/*
 * Turns a dying Kenjaku into a new body or ends the games, depending on how it died. Forge calls
 * onEntityDeath for every living death and passes the entity's level and position to execute,
 * which acts only on a KenjakuEntity not yet marked "transformed". A Tengen kill, flagged in
 * either persistent NBT or the player-variables capability, spawns a Dead Kenjaku at the same
 * spot. If the dead one was game master, that role passes to the new body through the shared map
 * variables. Any other death of the game master while games are running ends them.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.entity.DeadKenjakuEntity;
import net.mcreator.cullinggames.init.CullingGamesModEntities;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.jujutsucraft.entity.KenjakuEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KenjakuDeadProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof KenjakuEntity && !(entity.getPersistentData().m_128471_("transformed"))) {
			CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
			// With no capability on the entity, a new default PlayerVariables is read instead, so
			// the outcome then rests on that default and the NBT flag.
			CullingGamesModVariables.PlayerVariables _vars = entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CullingGamesModVariables.PlayerVariables());

			// Verificamos si tiene el flag de Tengen (ya sea por NBT o por Capability)
			boolean isTengenKill = entity.getPersistentData().m_128471_("TengenKill") || _vars.TengenKill;

			if (isTengenKill) {
				// Marked before spawning, so a repeated death event for this entity fails the
				// check above and spawns no second body.
				entity.getPersistentData().m_128379_("transformed", true);

				if (world instanceof ServerLevel _level) {
					// Spawn de la entidad personalizada Dead Kenjaku
					Entity _ent = CullingGamesModEntities.DEAD_KENJAKU.get().m_20592_(_level, (ItemStack) null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);

					if (_ent != null) {
						// Copies yaw, pitch and head rotation so the new body faces the way the
						// dead one did.
						_ent.m_146922_(entity.m_146908_());
						_ent.m_146926_(entity.m_146909_());
						_ent.m_5616_(entity.m_6080_());

						// 1. Inyectar el flag de TengenKill al nuevo cuerpo
						_ent.getPersistentData().m_128379_("TengenKill", true);
						// The flag goes into both places because the Tengen check above reads
						// either one.
						_ent.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
							cap.TengenKill = true;
							cap.syncPlayerVariables(_ent);
						});

						// 2. CONSERVACIÓN DE DOMINIO: Si morimos siendo el Game Master
						if (entity.m_20149_().equals(mapVars.gameMasterUUID)) {
							_ent.getPersistentData().m_128379_("isGameMaster", true);
							// Actualizamos el UUID global para que no se resetee el juego
							mapVars.gameMasterUUID = _ent.m_20149_();
							mapVars.syncData(world);
						}

						// 3. Animación de aparición
						if (_ent instanceof DeadKenjakuEntity deadKenjaku) {
							deadKenjaku.setAnimation("spawn");
						}
					}
				}
			} else if (mapVars.gamesStarted) {
				// Muerte normal: Si muere el Host y no es Tengen, los juegos se cierran
				if (entity.m_20149_().equals(mapVars.gameMasterUUID)) {
					// Only the game master's death ends the games; other Kenjaku deaths leave the
					// map variables untouched.
					mapVars.gamesStarted = false;
					mapVars.syncData(world);

					if (world instanceof ServerLevel _level) {
						// The message reaches each player in the level where the death happened.
						for (Player player : _level.m_6907_()) {
							player.m_5661_(Component.m_237113_("§6§lThe Culling Games have ended. The Ritual is complete."), false);
						}
					}
				}
			}
		}
	}
}
