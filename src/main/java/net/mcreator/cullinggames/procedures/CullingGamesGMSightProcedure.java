/*
 * When a player asks, this lists every other online participant's name, points and rounded
 * position to the game master. Before listing anything it checks that the games have started and
 * that the caller's UUID string equals the game master UUID stored in the map variables. The list
 * is built one second after the request, so it reflects players online at that moment.
 */
package net.mcreator.cullinggames.procedures;

import java.util.List;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CullingGamesGMSightProcedure {
   public static void execute(LevelAccessor world, Player entity) {
      if (entity instanceof ServerPlayer gmPlayer) {
         CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
         if (!mapVars.gamesStarted) {
            gmPlayer.m_5661_(Component.m_237115_("cullinggames.kogane.games_not_started"), false);
            return;
         }
         // Other players get a refusal message, and a player who is not a server player gets no
         // reply at all.
         if (gmPlayer.m_20148_().toString().equals(mapVars.gameMasterUUID)) {
            gmPlayer.m_5661_(Component.m_237115_("cullinggames.kogane.gm_tracking"), false);
            if (world instanceof ServerLevel) {
               // The player list is read inside the delayed task, so players who join or leave
               // during the 20 ticks are reflected.
               CullingGamesMod.queueServerWork(20, () -> {
                  List<ServerPlayer> players = gmPlayer.f_8924_.m_6846_().m_11314_();
                  // A one-element array is used because the lambda below can only change captured
                  // state through a container, not a local boolean.
                  boolean[] hayOtros = {false};
                  for (ServerPlayer ep : players) {
                     if (ep.m_20148_().equals(gmPlayer.m_20148_()))
                        continue;
                     ep.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
                        if (cap.participant) {
                           hayOtros[0] = true;
                           // Points and coordinates are cast to int, which truncates toward zero,
                           // so x = -3.7 shows as -3.
                           gmPlayer.m_5661_(Component.m_237110_("cullinggames.kogane.gm_list_format", ep.m_6302_(), (int) cap.cg_points, (int) ep.m_20185_(),
                                 (int) ep.m_20186_(), (int) ep.m_20189_()), false);
                        }
                     });
                  }
                  if (!hayOtros[0])
                     gmPlayer.m_5661_(Component.m_237115_("cullinggames.kogane.gm_no_participants"), false);
               });
            }
         } else {
            gmPlayer.m_5661_(Component.m_237115_("cullinggames.kogane.gm_no_authority"), false);
         }
      }
   }
}
