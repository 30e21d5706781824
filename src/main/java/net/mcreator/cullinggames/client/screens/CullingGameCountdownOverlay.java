/*
 * Draws a deadline warning in the top-left of the HUD after each GUI render. It appears only for a
 * player who is not a participant and has a positive culling_timer_start, and only once the
 * level's map variables say the games have started. Remaining days are the map's cg_limit_days
 * minus the days elapsed since culling_timer_start, rounded up and clamped at zero. Participants
 * see nothing from this class; CullingGameHudOverlay draws their lines from the same (10, 10)
 * origin.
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
public class CullingGameCountdownOverlay {

	@SubscribeEvent
	public static void renderOverlay(RenderGuiEvent.Post event) {
		Minecraft minecraft = Minecraft.m_91087_();
		Player entity = minecraft.f_91074_;

		// Rendering stops early when there is no local player or it has no level.
		if (entity == null || entity.m_9236_() == null)
			return;

		CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(entity.m_9236_());

		if (!mapVars.gamesStarted)
			return;

		entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			if (!cap.participant && cap.culling_timer_start > 0) {
				// Dividing by 24000.0 keeps the fractional day. For example, with start 2.0,
				// current 5.5 and a limit of 19: 19 - 3.5 = 15.5, which ceil turns into 16.
				double currentDay = entity.m_9236_().m_46468_() / 24000.0;
				double daysSinceStart = currentDay - cap.culling_timer_start;
				int daysRemaining = (int) Math.ceil(mapVars.cg_limit_days - daysSinceStart);
				daysRemaining = Math.max(0, daysRemaining);

				int x = 10;
				int y = 10;
				// Three days or fewer turns the count red; otherwise it is yellow.
				int color = daysRemaining <= 3 ? 0xFF0000 : 0xFFFF00;

				event.getGuiGraphics().m_280614_(minecraft.f_91062_, Component.m_237115_("cullinggames.overlay.ritual_warning"), x, y, 0xFFFFFF, true);
				event.getGuiGraphics().m_280614_(minecraft.f_91062_, Component.m_237110_("cullinggames.overlay.days_remaining", daysRemaining), x, y + 12, color, true);

				// The third red line appears only once the clamped count has reached zero.
				if (daysRemaining <= 0) {
					event.getGuiGraphics().m_280614_(minecraft.f_91062_, Component.m_237115_("cullinggames.overlay.termination_imminent"), x, y + 24, 0xFF0000, true);
				}
			}
		});
	}
}
