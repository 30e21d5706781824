/*
 * Runs on every server-side player tick while the games are active. It draws a ring of VELO blocks
 * at the nearest colony's border around nearby players and keeps participants inside that border.
 * The colony centre and radius come from ColonyManagerProcedure. Both the barrier drawing and the
 * confinement use the horizontal distance from the player to that centre. Players with the
 * completely-physically-gifted advancement and technique -1 are exempt from confinement.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.block.entity.VeloBlockEntity;
import net.mcreator.cullinggames.init.CullingGamesModBlocks;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CullingRulesHandlerProcedure {

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player != null) {
			Player entity = event.player;

			if (!entity.level().isClientSide()) {
				execute(entity.level(), entity);
			}
		}
	}

	public static void execute(LevelAccessor world, Player player) {
		if (!(world instanceof ServerLevel serverLevel))
			return;

		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
		if (!mapVars.gamesStarted)
			return;

		Vec3 center = ColonyManagerProcedure.getNearestColony(world, player.getX(), player.getZ());
		// The ring is drawn one block outside the playable radius. Confinement below uses the
		// unmodified radius.
		final double targetRadius = ColonyManagerProcedure.getRadius(world) + 1.0;

		double dx = player.getX() - center.x;
		double dz = player.getZ() - center.z;
		double distance = Math.sqrt(dx * dx + dz * dz);

		// Drawing only happens within 200 blocks of the ring. Example: radius 100 gives a ring at
		// 101, so a player 250 blocks out (149 from the ring) triggers it and one 350 out does
		// not.
		if (Math.abs(distance - targetRadius) < 200.0) {
			final int verticalRange = 75;
			final BlockPos.MutableBlockPos mbp = new BlockPos.MutableBlockPos();

			// Scans a 151 by 151 column square centred on the player and reaches 75 blocks
			// horizontally. Ring segments further away are drawn only when a player comes near
			// them.
			for (int x = -75; x <= 75; x++) {
				for (int z = -75; z <= 75; z++) {
					double worldX = Math.floor(player.getX() + x) + 0.5;
					double worldZ = Math.floor(player.getZ() + z) + 0.5;
					double distToCenter = Math.sqrt(Math.pow(worldX - center.x, 2) + Math.pow(worldZ - center.z, 2));

					// A column belongs to the ring when its centre lies within half a block of the
					// ring radius. That leaves a band roughly one block thick.
					if (Math.abs(distToCenter - targetRadius) <= 0.5) {
						for (int y = -verticalRange; y <= verticalRange; y++) {
							mbp.set(worldX, player.getY() + y, worldZ);
							BlockState currentState = serverLevel.getBlockState(mbp);
							if (currentState.getBlock() != CullingGamesModBlocks.VELO.get()) {
								// Flag 3 updates neighbours and sends the change to clients. The
								// replaced state is stored in the new block entity, and blocks
								// that are already VELO are skipped so their stored state is not
								// overwritten.
								serverLevel.setBlock(mbp, CullingGamesModBlocks.VELO.get().defaultBlockState(), 3);
								BlockEntity be = serverLevel.getBlockEntity(mbp);
								if (be instanceof VeloBlockEntity veloBE)
									veloBE.setOriginalState(currentState);
							}
						}
					}
				}
			}
		}

		boolean isHeavenlyRestricted = false;
		if (player instanceof ServerPlayer serverPlayer) {
			// When the capability is missing, 0.0 is used, which never matches -1 and so never
			// exempts the player.
			double technique = serverPlayer.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY).map(capability -> capability.PlayerCurseTechnique).orElse(0.0);

			Advancement advancement = serverPlayer.getServer().getAdvancements().getAdvancement(new ResourceLocation("jujutsucraft:completely_physically_gifted"));
			if (technique == -1.0 && advancement != null && serverPlayer.getAdvancements().getOrStartProgress(advancement).isDone()) {
				isHeavenlyRestricted = true;
			}
		}

		final double originalRadius = ColonyManagerProcedure.getRadius(world);
		// Confinement applies only while the departure rule is off. It triggers as soon as the
		// player is beyond the radius, not the drawn ring.
		if (!mapVars.rule_departure && distance > originalRadius && !isHeavenlyRestricted) {
			handlePlayerRestriction(player, center, originalRadius, dx, dz, distance);
		}
	}

	private static void handlePlayerRestriction(Player player, Vec3 center, double radius, double dx, double dz, double distance) {
		player.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
			if (!cap.participant)
				return;

			// Moves the player to one block inside the border along the line from the centre.
			// Example: centre (0,0), radius 100, player at (110, 0) gives dx/distance 1 and a
			// target of (99, 0). The Y coordinate is kept and momentum is cleared.
			double backX = center.x + (radius - 1.0) * (dx / distance);
			double backZ = center.z + (radius - 1.0) * (dz / distance);

			player.teleportTo(backX, player.getY(), backZ);
			player.setDeltaMovement(0, 0, 0);
		});
	}
}
