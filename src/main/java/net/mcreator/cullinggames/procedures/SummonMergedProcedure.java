/*
 * Shows a W.I.P message to a player when m_9236_().m_5776_() is false, then clears
 * TengenAssimilation and syncs it for any entity that has the capability, player or not.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SummonMergedProcedure {
	public static void execute(Entity entity) {
		if (entity == null) {
			return;
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("W.I.P"), false);
		entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.TengenAssimilation = false;
			capability.syncPlayerVariables(entity);
		});
	}
}
