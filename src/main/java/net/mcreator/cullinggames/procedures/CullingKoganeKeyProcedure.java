/*
 * Toggles the player's Kogane companion once the games have started. The capability flag
 * kogane_presente decides the path: when it is clear, a Kogane entity is spawned near the player
 * and marked with the owner's UUID. When it is set, the marked entities within 32 blocks are
 * removed. The persistent flag KoganeTemporarySummon turns a summon into a temporary one. It hides
 * the usual chat messages, shows the stored TempKoganePoints after one second, and dismisses the
 * companion one second later by calling this procedure again. The capability is synced after
 * either path.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class CullingKoganeKeyProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null)
         return;
      if (entity instanceof Player player) {
         CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
         if (!mapVars.gamesStarted) {
            player.m_5661_(Component.m_237115_("cullinggames.kogane.games_not_started"), true);
            return;
         }
         player.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            // Nothing happens on a client level or when the capability is missing, so the flag is
            // only changed on the server.
            if (world instanceof ServerLevel level) {
               String ownerUUID = player.m_20148_().toString();
               String ownerTag = "owner_" + ownerUUID;
               // Read once here and reused in both paths to hide the summon and retire messages.
               boolean isTemp = player.getPersistentData().m_128471_("KoganeTemporarySummon");
               // The flag is set before the spawn call, so a failed spawn that returns null still
               // leaves the player marked as having Kogane, and the next press takes the dismiss
               // path.
               if (!cap.kogane_presente) {
                  cap.kogane_presente = true;
                  player.getPersistentData().m_128379_("KoganeSummon", true);
                  // The spawn point is offset 1 block along the first vector and 2 along the
                  // perpendicular one. At yaw 0 this gives backX 0, backZ -1, rightX -2 and rightZ
                  // 0, so Kogane appears at (x-2, y+1.2, z-1).
                  float yaw = player.m_146908_();
                  double radianYaw = Math.toRadians(yaw);
                  double backX = Math.sin(radianYaw) * 1.0D;
                  double backZ = -Math.cos(radianYaw) * 1.0D;
                  double rightRadian = Math.toRadians(yaw + 90.0F);
                  double rightX = -Math.sin(rightRadian) * 2.0D;
                  double rightZ = Math.cos(rightRadian) * 2.0D;
                  double spawnX = player.m_20185_() + backX + rightX;
                  double spawnZ = player.m_20189_() + backZ + rightZ;
                  double spawnY = player.m_20186_() + 1.2D;
                  Entity koganeEntity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("culling_games", "kogane"))
                        .m_20592_(level, (ItemStack) null, null, BlockPos.m_274561_(spawnX, spawnY, spawnZ), MobSpawnType.MOB_SUMMONED, true, false);
                  if (koganeEntity != null) {
                     // The owner is recorded twice: the tag lets the dismiss search filter
                     // entities cheaply, and the stored UUID string is checked again before
                     // anything is removed.
                     koganeEntity.getPersistentData().m_128359_("owner_uuid", ownerUUID);
                     koganeEntity.m_20049_(ownerTag);
                     koganeEntity.m_146922_(player.m_146908_());
                     koganeEntity.m_5616_(player.m_146908_());
                     if (koganeEntity instanceof KoganeEntity kogane) {
                        kogane.animationprocedure = "spawn";
                     }
                     level.m_8767_(ParticleTypes.f_123796_, koganeEntity.m_20185_(), koganeEntity.m_20186_() + 0.5D, koganeEntity.m_20189_(), 20, 0.3D, 0.5D, 0.3D, 0.1D);
                  }
                  level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("culling_games:kogane_outbreak")), SoundSource.PLAYERS, 1.0F, 1.0F);
                  if (!isTemp) {
                     player.m_5661_(Component.m_237115_("cullinggames.kogane.summon"), true);
                  } else {
                     // The points are read now, before the tasks run, because the delayed cleanup
                     // later removes the key.
                     int pointsToShow = player.getPersistentData().m_128451_("TempKoganePoints");
                     CullingGamesMod.queueServerWork(20, () -> {
                        player.m_5661_(Component.m_237110_("cullinggames.kogane.points_received", pointsToShow), true);
                        // A temporary summon dismisses itself by running this procedure again, unless the key already did
                        CullingGamesMod.queueServerWork(20, () -> {
                           // Setting the flag makes the recursive call treat itself as temporary,
                           // so it does not show the retire message. The flag and the points are
                           // cleared after that call.
                           player.getPersistentData().m_128379_("KoganeTemporarySummon", true);
                           // The captured capability is checked again, so a player who already
                           // dismissed Kogane by key during the delay does not trigger a second
                           // toggle, which would summon a new one.
                           if (cap.kogane_presente)
                              execute(world, player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
                           player.getPersistentData().m_128379_("KoganeTemporarySummon", false);
                           player.getPersistentData().m_128473_("TempKoganePoints");
                        });
                     });
                  }
               } else {
                  cap.kogane_presente = false;
                  player.getPersistentData().m_128379_("KoganeSummon", false);
                  Vec3 center = new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_());
                  // The search covers a box 32 blocks in each direction around the player. Only
                  // entities carrying the owner tag are returned, and each is then matched against
                  // its stored UUID.
                  for (Entity nearby : level.m_6443_(Entity.class, new AABB(center, center).m_82400_(32.0D), e -> e.m_19880_().contains(ownerTag))) {
                     if (nearby.getPersistentData().m_128461_("owner_uuid").equals(ownerUUID)) {
                        level.m_8767_(ParticleTypes.f_123762_, nearby.m_20185_(), nearby.m_20186_() + 0.5D, nearby.m_20189_(), 15, 0.2D, 0.2D, 0.2D, 0.05D);
                        nearby.m_146870_();
                     }
                  }
                  level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("culling_games:kogane_outbreak")), SoundSource.PLAYERS, 0.5F, 0.8F);
                  if (!isTemp)
                     player.m_5661_(Component.m_237115_("cullinggames.kogane.retired"), true);
               }
               // This runs in both paths, and a temporary summon syncs again when its delayed
               // dismissal runs.
               cap.syncPlayerVariables(player);
            }
         });
      }
   }
}
