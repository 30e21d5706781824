/*
 * While the games run, splits public chat and private-message commands by colony. getPlayerColony
 * returns the nearest colony centre when the player is within the barrier radius, otherwise null.
 * Chat is cancelled and re-sent only to players with the same result as the sender. Players
 * outside every barrier form one group of their own. Whisper commands between different groups are
 * cancelled with a notice.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CullingChatManagerProcedure {
	/**
	 * With a centre at (1000, 0) and radius 500, a player at (1300, 200) is about 360.6 away and
	 * gets the centre; at (1600, 0) it is 600 away and gets null.
	 */
	public static Vec3 getPlayerColony(ServerPlayer player, ServerLevel world) {
		Vec3 center = ColonyManagerProcedure.getNearestColony(world, player.m_20185_(), player.m_20189_());
		double radius = ColonyManagerProcedure.getRadius(world);

		double dx = player.m_20185_() - center.f_82479_;
		double dz = player.m_20189_() - center.f_82481_;

		double distance = Math.sqrt(dx * dx + dz * dz);

		// The boundary counts as inside: a distance exactly equal to the radius still returns the
		// centre.
		if (distance <= radius) {
			return center;
		}
		return null;
	}

	@SubscribeEvent
	public static void onServerChat(ServerChatEvent event) {
		ServerPlayer sender = event.getPlayer();
		ServerLevel world = sender.m_284548_();
		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
		if (!mapVars.gamesStarted)
			return;

		Vec3 senderColony = getPlayerColony(sender, world);

		// The event is always cancelled once games have started, and the message is rebuilt and
		// delivered by hand below.
		event.setCanceled(true);

		String rawMessage = event.getMessage().getString();
		Component chatMessage = Component.m_237113_("<").m_7220_(sender.m_5446_()).m_130946_("> ")
				.m_130946_(rawMessage);

		// Every online player, the sender included, is tested, each against their own level.
		for (ServerPlayer receiver : world.m_7654_().m_6846_().m_11314_()) {
			Vec3 receiverColony = getPlayerColony(receiver, receiver.m_284548_());

			if (senderColony != null) {
				if (receiverColony != null && receiverColony.equals(senderColony)) {
					receiver.m_213846_(chatMessage);
				}
			} else {
				if (receiverColony == null) {
					receiver.m_213846_(chatMessage);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onCommandDispatch(CommandEvent event) {
		if (event.getParseResults().getContext().getSource().m_81373_() instanceof ServerPlayer sender) {
			ServerLevel world = sender.m_284548_();
			CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);

			if (!mapVars.gamesStarted)
				return;

			String commandRaw = event.getParseResults().getReader().getString();
			// A leading slash is stripped so "/msg" and "msg" match alike.
			if (commandRaw.startsWith("/"))
				commandRaw = commandRaw.substring(1);

			// Only the msg, w and tell names are checked, split on single spaces; other aliases
			// pass through untouched.
			String[] parts = commandRaw.split(" ");
			if (parts.length >= 2) {
				String cmdName = parts[0].toLowerCase();
				if (cmdName.equals("msg") || cmdName.equals("w") || cmdName.equals("tell")) {
					String targetName = parts[1];
					ServerPlayer target = world.m_7654_().m_6846_().m_11255_(targetName);

					// An unknown target name gives null, and this handler then leaves the command
					// alone.
					if (target != null) {
						Vec3 senderColony = getPlayerColony(sender, world);
						Vec3 targetColony = getPlayerColony(target, target.m_284548_());

						boolean canMessage = false;
						if (senderColony != null && targetColony != null && senderColony.equals(targetColony)) {
							canMessage = true;
						} else if (senderColony == null && targetColony == null) {
							canMessage = true;
						}

						if (!canMessage) {
							event.setCanceled(true);
							sender.m_5661_(Component.m_237115_("cullinggames.no_chat_with_other_colonies"), false);
						}
					}
				}
			}
		}
	}
}
