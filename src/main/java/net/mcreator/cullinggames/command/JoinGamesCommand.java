/*
 * Registers the JoinMeToTheGames command. Once the games have started, it marks the calling player
 * as a participant and sets lastKillDay to m_8044_() / 24000L, the day the HUD overlay counts the
 * kill deadline from. It then syncs these player variables and teleports the player to a random
 * spot around the nearest colony from ColonyManagerProcedure.
 */
package net.mcreator.cullinggames.command;

import java.util.List;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.cullinggames.procedures.ColonyManagerProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JoinGamesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("JoinMeToTheGames").executes(c -> {
			ServerPlayer p = c.getSource().m_81375_();
			CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(p.m_9236_());

			// The command returns 0 only when the games have not started. Otherwise it returns 1,
			// even when the player is already a participant or has no capability.
			if (!mapVars.gamesStarted) {
				p.m_5661_(Component.m_237115_("cullinggames.command.join.not_started"), false);
				return 0;
			}

			p.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
				if (cap.participant) {
					p.m_5661_(Component.m_237115_("cullinggames.command.join.already_participant"), false);
				} else {
					cap.participant = true;
					cap.lastKillDay = p.m_9236_().m_8044_() / 24000L;
					cap.syncPlayerVariables(p);

					p.m_5661_(Component.m_237115_("cullinggames.kogane.welcome_participant"), false);

					// Send the new participant to the nearest colony
					List<Vec3> colonias = ColonyManagerProcedure.getColoniesList(p.m_9236_());
					// With no colonies the new participant stays where they are. The scan uses
					// strict less-than, so among equally distant colonies the first one in the
					// list is chosen.
					if (!colonias.isEmpty()) {
						Vec3 nearest = colonias.get(0);
						double minDist = p.m_20238_(nearest);
						for (Vec3 col : colonias) {
							double d = p.m_20238_(col);
							if (d < minDist) {
								minDist = d;
								nearest = col;
							}
						}
						// The spread around the chosen colony comes from the level's radius as
						// returned by getRadius.
						ColonyManagerProcedure.teleportToRandomColonyPosition(p, nearest,
								ColonyManagerProcedure.getRadius(p.m_9236_()));
					}
				}
			});
			return 1;
		}));
	}
}
