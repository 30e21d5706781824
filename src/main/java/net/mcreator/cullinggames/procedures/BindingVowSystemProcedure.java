/*
 * Removes players from the games when they go too long without a kill. Each player tick it checks,
 * only at END phase, only where m_5776_ is false and only after gamesStarted. For a participant,
 * it compares whole days since lastKillDay against cg_limit_days. On expiry it zeroes the player's
 * PlayerCurseTechnique and sends a message. It then calls m_6074_ and clears participant so the
 * penalty fires once.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BindingVowSystemProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_())
			return;
		Player entity = event.player;
		LevelAccessor world = entity.m_9236_();
		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
		if (!mapVars.gamesStarted)
			return;
		entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			if (cap.participant) {
				// Integer division turns the m_8044_ value into a day index: 50000 / 24000 gives
				// day 2.
				long currentDay = world.m_8044_() / 24000L;
				double daysSinceLastKill = currentDay - cap.lastKillDay;
				// With lastKillDay 3, currentDay 6 and a limit of 3, the difference 3 meets the
				// limit and the penalty applies; at day 5 it would not.
				if (daysSinceLastKill >= mapVars.cg_limit_days) {
					entity.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(jCap -> {
						jCap.PlayerCurseTechnique = 0.0;
						jCap.syncPlayerVariables(entity);
					});
					entity.m_213846_(Component.m_237115_("cullinggames.kogane.no_score_change"));
					entity.m_6074_();
					// Resetting lastKillDay and clearing participant before syncing keeps the next
					// tick from repeating the penalty.
					cap.lastKillDay = currentDay;
					cap.participant = false;
					cap.syncPlayerVariables(entity);
				}
			}
		});
	}
}
