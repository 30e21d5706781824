/*
 * Mirrors each player's sneaking state into the CgSneak player variable at the end of every tick.
 * It syncs only when the value actually changes.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CgSneakDetectorProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		Entity entity = event.player;
		// If the capability is absent, orElse supplies a new PlayerVariables not attached to the
		// player, so the write and sync below act on that object.
		CullingGamesModVariables.PlayerVariables _vars = entity
				.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CullingGamesModVariables.PlayerVariables());
		boolean isCurrentlySneaking = entity.m_6144_();
		// Comparing first means syncPlayerVariables runs only on a toggle, not on every tick.
		if (_vars.CgSneak != isCurrentlySneaking) {
			_vars.CgSneak = isCurrentlySneaking;
			_vars.syncPlayerVariables(entity);
		}
	}
}
