/*
 * Plays the game-ending sequence once for the game master's entity after a TengenKill. It is a
 * chain of nested queueServerWork delays of 40, 40, 60 and 60. The steps are: spawn Kogane and
 * show dialogue 1, show dialogue 2, announce the assimilation rule and pick one recipient, then
 * end the games. x, y, z and the entity are captured at the first call, so later steps use that
 * starting position. The final step resets the shared map variables and every online player's game
 * data, then kills the entity.
 */
package net.mcreator.cullinggames.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.init.CullingGamesModEntities;
import net.mcreator.cullinggames.init.CullingGamesModItems;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.jujutsucraft.entity.SukunaFushiguroEntity;
import net.mcreator.jujutsucraft.entity.SukunaPerfectEntity;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemHandlerHelper;

public class DeadKenjakuOnEntityTickUpdateProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
		// Without the capability, a fresh PlayerVariables is used, so only the persistent-data
		// TengenKill flag can still qualify.
		CullingGamesModVariables.PlayerVariables entityVars = entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CullingGamesModVariables.PlayerVariables());
		boolean hasTengenKill = entityVars.TengenKill || entity.getPersistentData().getBoolean("TengenKill");

		// The sequence_started flag makes this fire once per entity. Later calls fall through to
		// the return.
		if (mapVars.gamesStarted && entity.getStringUUID().equals(mapVars.gameMasterUUID) && hasTengenKill && !entity.getPersistentData().getBoolean("sequence_started")) {
			entity.getPersistentData().putBoolean("sequence_started", true);
		} else {
			return;
		}

		CullingGamesMod.queueServerWork(40, () -> {
			if (!(world instanceof ServerLevel serverLevel))
				return;

			double yaw = Math.toRadians(entity.getYRot());
			// Places Kogane two blocks toward where the entity faces. Yaw 0 gives (x, z + 2) and
			// yaw 90 gives (x - 2, z).
			double spawnX = x - Math.sin(yaw) * 2.0;
			double spawnZ = z + Math.cos(yaw) * 2.0;
			double spawnY = y + 1.5;
			Entity kogane = CullingGamesModEntities.KOGANE.get().spawn(serverLevel, (ItemStack) null, null, BlockPos.containing(spawnX, spawnY, spawnZ), MobSpawnType.MOB_SUMMONED, false, false);

			Vec3 center = new Vec3(x, y, z);
			// Audience for both dialogue lines: every entity in a 32-block cube around the start
			// point, captured once. Players who arrive later do not get dialogue 2.
			final List<Entity> foundEntities = world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(16), e -> true).stream().toList();

			for (Entity nearbyEntity : foundEntities) {
				if (nearbyEntity instanceof Player nearbyPlayer && !nearbyPlayer.level().isClientSide()) {
					nearbyPlayer.displayClientMessage(Component.translatable("cullinggames.kenjaku.dialogue_1"), false);
				}
			}

			CullingGamesMod.queueServerWork(40, () -> {
				for (Entity nearbyEntity : foundEntities) {
					if (nearbyEntity instanceof Player nearbyPlayer && !nearbyPlayer.level().isClientSide()) {
						nearbyPlayer.displayClientMessage(Component.translatable("cullinggames.kenjaku.dialogue_2"), false);
					}
				}

				CullingGamesMod.queueServerWork(60, () -> {
					if (world.getServer() != null) {
						world.getServer().getPlayerList().broadcastSystemMessage(Component.translatable("cullinggames.kogane.new_rule_broadcast", Component.translatable("cullinggames.rule.name.assimilation")), false);
					}

					// Candidates within a 64-block cube, nearest first.
					List<Entity> targets = world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(32), e -> e instanceof SukunaFushiguroEntity || e instanceof SukunaPerfectEntity || e instanceof Player).stream()
							.sorted(Comparator.comparingDouble(candidate -> candidate.distanceToSqr(center))).toList();

					// Only the nearest qualifying target is chosen. A Sukuna entity gets the
					// assimilation flag. A player qualifies by holding at least 20 in BodyItem and
					// then receives the Tengen item. Nearer players below 20 are skipped.
					for (Entity target : targets) {
						if (target instanceof SukunaFushiguroEntity || target instanceof SukunaPerfectEntity) {
							target.getPersistentData().putBoolean("TengenAssimilation", true);
							break;
						} else if (target instanceof Player targetPlayer) {
							double dedos = targetPlayer.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JujutsucraftModVariables.PlayerVariables()).BodyItem.getCount();
							if (dedos >= 20) {
								ItemHandlerHelper.giveItemToPlayer(targetPlayer, new ItemStack(CullingGamesModItems.TENGEN_ITEM.get()));
								break;
							}
						}
					}

					CullingGamesMod.queueServerWork(60, () -> {
						if (kogane != null)
							kogane.discard();
						// The entity's UUID is rechecked when the final step runs. If the game
						// master was changed during the sequence, only Kogane is removed.
						if (entity.getStringUUID().equals(mapVars.gameMasterUUID)) {
							mapVars.gamesStarted = false;
							mapVars.rule_pointsTransfer = false;
							mapVars.rule_departure = false;
							mapVars.rule_communication = false;
							mapVars.syncData(world);
							if (world instanceof ServerLevel gameLevel) {
								gameLevel.getServer().getPlayerList().broadcastSystemMessage(Component.translatable("cullinggames.kogane.games_ended"), false);
								for (ServerPlayer player : gameLevel.getServer().getPlayerList().getPlayers()) {
									player.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
										// Clears points, the kill day, Kogane presence and
										// TengenKill in the capability, then syncs each online
										// player. Offline players keep their values.
										cap.cg_points = 0;
										cap.lastKillDay = 0;
										cap.kogane_presente = false;
										cap.TengenKill = false;
										cap.syncPlayerVariables(player);
									});
									player.getPersistentData().putBoolean("KoganeSummon", false);
									player.getPersistentData().putBoolean("TengenKill", false);
								}
								if (entity.isAlive()) {
									// 9999 generic damage ends the entity after the reset, if it
									// is still alive.
									entity.hurt(new DamageSource(gameLevel.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.GENERIC)), 9999);
								}
							}
						}
					});
				});
			});
		});
	}
}
