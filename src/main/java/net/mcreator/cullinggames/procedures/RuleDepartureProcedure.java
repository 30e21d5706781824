/*
 * Buys the map-wide departure rule for 100 cg_points on behalf of a server player. An active rule
 * or a balance under 100 gets only a chat reply. Otherwise the player pays, for example 120 leaves
 * 20, and their rules_added goes up by one. The rule flag is set and both variable sets are
 * synced. The screen is closed, a sound plays at the player and the rule is announced to all
 * online players.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RuleDepartureProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity instanceof ServerPlayer player) {
			CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
			if (mapVars.rule_departure) {
				player.m_5661_(Component.m_237115_("cullinggames.kogane.rule_already_active"), false);
				return;
			}

			// If the player has no capability, the lambda never runs and no reply is sent.
			player.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
				if (cap.cg_points >= 100) {
					cap.cg_points -= 100;
					cap.rules_added += 1;
					mapVars.rule_departure = true;
					cap.syncPlayerVariables(player);
					mapVars.syncData(world);

					player.m_6915_();

					if (world instanceof Level lvl)
						lvl.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12090_, SoundSource.AMBIENT, 1, 0.8f);
					player.f_8924_.m_6846_().m_240416_(Component.m_237110_("cullinggames.kogane.new_rule_broadcast", Component.m_237115_("cullinggames.rule.name.departure")), false);
				} else {
					player.m_5661_(Component.m_237115_("cullinggames.kogane.not_enough_points"), false);
				}
			});
		}
	}
}
