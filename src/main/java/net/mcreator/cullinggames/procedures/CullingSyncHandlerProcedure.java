/*
 * On the server, pushes the shared world game state to clients whenever a player logs in or
 * respawns, so client copies match the server.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CullingSyncHandlerProcedure {
	@SubscribeEvent
	public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
		if (!event.getEntity().level().isClientSide()) {
			// The map variables are fetched from and synced through the player's own level.
			CullingGamesModVariables.MapVariables.get(event.getEntity().level()).syncData(event.getEntity().level());
		}
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (!event.getEntity().level().isClientSide()) {
			CullingGamesModVariables.MapVariables.get(event.getEntity().level()).syncData(event.getEntity().level());
		}
	}
}
