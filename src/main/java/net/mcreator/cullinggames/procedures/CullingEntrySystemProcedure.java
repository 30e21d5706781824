/*
 * Once every 20 game ticks on the server side, after each player tick, this enforces the entry
 * rule of the games once they have started. It reads shared map state (whether the games started,
 * their start day) and colony data from ColonyManagerProcedure, and it reads and writes the
 * player's own capability. Participants only have their timer cleared. A non-participant who
 * stands inside a colony is enrolled and teleported. Anyone else who stays out for 19 days loses
 * their cursed technique value, and the timer restarts. Heavenly restricted players are never
 * enrolled and never penalised.
 */
package net.mcreator.cullinggames.procedures;

import java.util.List;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CullingEntrySystemProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The modulo on the time counter limits the work to ticks that are multiples of 20, and
        // the side check keeps all capability writes on the server.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_() && event.player.m_9236_().m_46467_() % 20L == 0L) {
            Player entity = event.player;
            Level world = entity.m_9236_();
            CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
            if (!mapVars.gamesStarted)
                return;
            entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
                // A player counts as heavenly restricted only if their technique value is exactly
                // -1 and the named advancement exists and is done. A non-server player, or one
                // without the other mod's capability (which gives technique 0), always stays
                // false.
                boolean isHeavenlyRestricted = false;
                if (entity instanceof ServerPlayer serverPlayer) {
                    double technique = serverPlayer.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY)
                            .map(jCap -> jCap.PlayerCurseTechnique).orElse(0.0D);
                    Advancement advancement = serverPlayer.m_20194_().m_129889_()
                            .m_136041_(new ResourceLocation("jujutsucraft:completely_physically_gifted"));
                    if (technique == -1.0D && advancement != null && serverPlayer.m_8960_().m_135996_(advancement).m_8193_())
                        isHeavenlyRestricted = true;
                }
                // The long division drops the fraction before the result is widened to double, so
                // a time of 50000 gives day 2, not about 2.08.
                double currentDay = (world.m_46468_() / 24000L);
                // A start of 0 means unset. On day 0 with no positive gameStartDay it stays 0, so
                // this branch runs again on every pass until the day advances.
                if (cap.culling_timer_start == 0.0D) {
                    cap.culling_timer_start = (mapVars.gameStartDay > 0.0D) ? mapVars.gameStartDay : currentDay;
                    cap.syncPlayerVariables(entity);
                }
                if (cap.participant) {
                    if (cap.culling_timer_start != 0.0D) {
                        cap.culling_timer_start = 0.0D;
                        cap.syncPlayerVariables(entity);
                    }
                    return;
                }
                double radius = ColonyManagerProcedure.getRadius(world);
                List<Vec3> colonies = ColonyManagerProcedure.getColoniesList(world);
                Vec3 colonyEntered = null;
                for (Vec3 center : colonies) {
                    // Only X and Z are compared, so height never matters. Squared values avoid a
                    // square root: a player 3 and 4 blocks off gives 25, which is inside a radius
                    // of 5. The first colony in list order that matches wins.
                    double distSq = Math.pow(entity.m_20185_() - center.f_82479_, 2.0D) + Math.pow(entity.m_20189_() - center.f_82481_, 2.0D);
                    if (distSq <= Math.pow(radius, 2.0D)) {
                        colonyEntered = center;
                        break;
                    }
                }
                if (colonyEntered != null) {
                    // A restricted player inside a colony still reaches the return below, so they
                    // skip the timeout check as well as enrolment.
                    if (!isHeavenlyRestricted) {
                        cap.participant = true;
                        cap.culling_timer_start = 0.0D;
                        cap.lastKillDay = currentDay;
                        cap.syncPlayerVariables(entity);
                        if (entity instanceof ServerPlayer sp)
                            ColonyManagerProcedure.teleportToRandomColonyPosition(sp, colonyEntered, radius);
                    }
                    return;
                }
                if (isHeavenlyRestricted)
                    return;
                // For example, a start of day 3 and a current day of 22 gives 19, which triggers
                // the penalty. Resetting the start to the current day makes the penalty come back
                // every 19 days rather than on every pass.
                double daysSinceHisStart = currentDay - cap.culling_timer_start;
                if (daysSinceHisStart >= 19.0D)
                    entity.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(jCap -> {
                        jCap.PlayerCurseTechnique = 0.0D;
                        jCap.syncPlayerVariables(entity);
                        cap.culling_timer_start = currentDay;
                        cap.syncPlayerVariables(entity);
                        entity.m_6074_();
                    });
            });
        }
    }
}
