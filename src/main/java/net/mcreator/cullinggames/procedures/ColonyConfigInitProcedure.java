/*
 * During common setup, queues the colony-name load onto Forge's main-thread work queue. This reads
 * or creates the names file before it is used.
 */
package net.mcreator.cullinggames.procedures;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ColonyConfigInitProcedure {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            ColonyNameManagerProcedure.loadIfNeeded();
        });
    }
}
