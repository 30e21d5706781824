package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.init.CullingGamesModGameRules;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SyncGameRuleProcedure {
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        Level level = event.level;

        // Only run on Server, on the END of the tick
        if (event.phase != TickEvent.Phase.END || level.m_5776_()) return;

        // This retrieves the value directly from the world's game rules
        int currentLimit = level.m_46469_().m_46215_(CullingGamesModGameRules.CG_LIMIT_DAYS);

        CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(level);

        // Update if a change is detected
        if (mapVars.cg_limit_days != currentLimit) {
            mapVars.cg_limit_days = currentLimit;
            mapVars.syncData(level);
        }
    }
}
