/*
 * Credits the death of a TengenEntity to whoever stands behind its killer. For each
 * LivingDeathEvent with a TengenEntity victim and a non-null m_7639_() entity, getTrueOwner
 * resolves that entity in order: to a Player, to its OwnableEntity owner, or to an entity found
 * from an OWNER_UUID string in persistent data, else to the killer itself. The result gets
 * TengenKill in its synced capability and as a persistent-data boolean. The boolean is written
 * even when the entity has no capability.
 */
package net.mcreator.cullinggames.procedures;

import java.util.UUID;

import net.mcreator.cullinggames.entity.TengenEntity;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TengenKillDetectionProcedure {
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (event == null || event.getEntity() == null) return;
        Entity victim = event.getEntity();
        Entity killer = event.getSource().m_7639_();
        if (victim instanceof TengenEntity && killer != null) {
            Entity finalOwner = getTrueOwner(killer);
            if (finalOwner != null) {
                finalOwner.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.TengenKill = true;
                    capability.syncPlayerVariables(finalOwner);
                });
                finalOwner.getPersistentData().m_128379_("TengenKill", true);
            }
        }
    }

    private static Entity getTrueOwner(Entity entity) {
        if (entity instanceof Player) return entity;
        // Owners are resolved one level only, and a returned owner is not passed back through this
        // method.
        if (entity instanceof OwnableEntity ownable && ownable.m_269323_() != null) {
            return ownable.m_269323_();
        }
        CompoundTag nbt = entity.getPersistentData();
        if (nbt.m_128441_("OWNER_UUID")) {
            try {
                String uuidStr = nbt.m_128461_("OWNER_UUID");
                if (uuidStr.isEmpty()) return entity;
                // A malformed string makes UUID.fromString throw, and the empty catch falls
                // through to return the killer itself. A UUID that matches nothing in either
                // lookup also ends there.
                UUID ownerUUID = UUID.fromString(uuidStr);
                Level world = entity.m_9236_();
                Player player = world.m_46003_(ownerUUID);
                if (player != null) return player;
                if (world instanceof ServerLevel serverLevel) {
                    Entity foundEntity = serverLevel.m_8791_(ownerUUID);
                    if (foundEntity != null) return foundEntity;
                }
            } catch (Exception ignored) {}
        }
        return entity;
    }
}
