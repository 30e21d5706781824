/*
 * Reacts to a kogane command that failed to parse. When a player ran it, the first Kogane near
 * that player whose stored owner_uuid matches the player plays a confused animation.
 */
package net.mcreator.cullinggames.network;

import java.util.List;

import net.mcreator.cullinggames.entity.KoganeEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KoganeErrorHandler {
	@SubscribeEvent
	public static void onCommandError(CommandEvent event) {
		String cmd = event.getParseResults().getReader().getString();
		// Matches with or without the leading slash. Longer command names that share the prefix
		// also match.
		if (cmd.startsWith("/kogane") || cmd.startsWith("kogane")) {
			// Si hubo excepciones (Proper usage error)
			if (event.getParseResults().getExceptions().size() > 0) {
				// Solo procedemos si quien ejecuto es un jugador
				if (event.getParseResults().getContext().getSource().m_81373_() instanceof ServerPlayer player) {
					String uuid = player.m_20149_();
					if (player.m_9236_() instanceof ServerLevel _level) {
						// Searches a box grown by 64 blocks on every side of the player's bounding
						// box, not a sphere.
						List<KoganeEntity> koganes = _level.m_45976_(KoganeEntity.class, player.m_20191_().m_82400_(64.0D));
						for (KoganeEntity kogane : koganes) {
							if (kogane.getPersistentData().m_128461_("owner_uuid").equals(uuid)) {
								kogane.setAnimation("confused");
								// The break stops at the first match, so a player who owns several
								// Kogane near them changes only one.
								kogane.getPersistentData().m_128405_("animTimer", 30);
								break;
							}
						}
					}
				}
			}
		}
	}
}
