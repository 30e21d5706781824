/*
 * Draws a participant's point total and the days left before their kill deadline in the top-left
 * of the HUD after each GUI render, once the level's map variables say the games have started.
 * Non-participants see nothing from this class.
 */
package net.mcreator.cullinggames.client.screens;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class CullingGameHudOverlay {

	@SubscribeEvent
	public static void renderOverlay(RenderGuiEvent.Post event) {
		Player entity = Minecraft.m_91087_().f_91074_;

		if (entity == null)
			return;

		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(entity.m_9236_());

		if (!mapVars.gamesStarted)
			return;

		entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			int x = 10;
			int y = 10;
			int lineSpacing = 12;

			if (cap.participant) {
				// Points are cast to int, so any fractional part is dropped from the display.
				event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("cullinggames.hud.points", (int) cap.cg_points), x, y, 0xFFFFFF, true);

				// Unlike the countdown overlay, which divides by 24000.0, this divides by the long
				// 24000L.
				double currentDay = entity.m_9236_().m_46468_() / 24000L;
				// Days left are the limit minus days since lastKillDay, truncated by the cast and
				// then clamped at zero. For example, with a limit of 19, lastKillDay 4 and
				// currentDay 10: 19 - 6 = 13.
				int daysToKill = (int) (mapVars.cg_limit_days - (currentDay - cap.lastKillDay));
				daysToKill = Math.max(0, daysToKill);
				// The colour is passed as a section-sign format code inside the translation
				// arguments, while the colour argument to the draw call stays white.
				String timerColor = daysToKill <= 3 ? "§c" : "§e";
				event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("cullinggames.hud.days_remaining", timerColor, daysToKill), x, y + lineSpacing, 0xFFFFFF, true);
			}
		});
	}
}
