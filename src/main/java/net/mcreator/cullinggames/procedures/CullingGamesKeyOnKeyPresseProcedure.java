/*
 * Handles the culling-games key. The sneak flag in the player's capability picks one of two paths.
 * With the flag set, a player with Tengen assimilation summons the merged form. Without it, the
 * games are started only after checks that they are not running yet, that a server player has the
 * special-grade advancement, and that a Mahito spirit is stored in the player's persistent data.
 * That spirit is consumed before SkillStartGameProcedure runs.
 */
package net.mcreator.cullinggames.procedures;

import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CullingGamesKeyOnKeyPresseProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return;
      }
      // An entity without the capability gets fresh default variables, so the branch it takes
      // depends on those defaults.
      CullingGamesModVariables.PlayerVariables vars = entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new CullingGamesModVariables.PlayerVariables());
      if (vars.CgSneak) {
         // Either the capability flag or the persistent tag is enough, and non-player entities
         // without it just get no message.
         if (vars.TengenAssimilation || entity.getPersistentData().m_128471_("TengenAssimilation")) {
            SummonMergedProcedure.execute(entity);
         } else if (entity instanceof Player player) {
            player.m_5661_(Component.m_237115_("cullinggames.ritual.no_tengen"), true);
         }
      } else {
         CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(world);
         if (mapVars.gamesStarted) {
            if (entity instanceof Player player) {
               player.m_5661_(Component.m_237115_("cullinggames.ritual.already_started"), true);
            }
            return;
         }
         // Only server players are checked for the advancement, so any other entity skips straight
         // to the spirit search.
         if (entity instanceof ServerPlayer serverPlayer) {
            Advancement advancement = serverPlayer.m_20194_().m_129889_()
                  .m_136041_(new ResourceLocation("jujutsucraft:sorcerer_grade_special"));
            AdvancementProgress progress = (advancement != null) ? serverPlayer.m_8960_().m_135996_(advancement) : null;
            // The player is refused when the advancement is not registered, or when its progress
            // exists but is not done.
            if (advancement == null || (progress != null && !progress.m_8193_())) {
               serverPlayer.m_5661_(Component.m_237115_("cullinggames.ritual.low_grade"), true);
               return;
            }
         }
         CompoundTag playerData = entity.getPersistentData();
         int slotDeMahito = -1;
         String SPIRIT_KEY_PREFIX = "data_cursed_spirit_manipulation";
         // Slots 1 to 100 are scanned in order, and the first stored name containing "mahito" in
         // any case is chosen.
         for (int i = 1; i <= 100; i++) {
            String nameKey = SPIRIT_KEY_PREFIX + i + "_name";
            if (playerData.m_128441_(nameKey)) {
               String spiritName = playerData.m_128461_(nameKey);
               if (spiritName.toLowerCase().contains("mahito")) {
                  slotDeMahito = i;
                  break;
               }
            }
         }
         if (slotDeMahito == -1) {
            if (entity instanceof Player player) {
               player.m_5661_(Component.m_237115_("cullinggames.ritual.no_mahito"), true);
            }
            return;
         }
         // The slot's base key, name key and optional count key are all removed before the game
         // starts, so the spirit is spent even if starting does nothing further.
         playerData.m_128473_(SPIRIT_KEY_PREFIX + slotDeMahito);
         playerData.m_128473_(SPIRIT_KEY_PREFIX + slotDeMahito + "_name");
         if (playerData.m_128441_(SPIRIT_KEY_PREFIX + slotDeMahito + "_num"))
            playerData.m_128473_(SPIRIT_KEY_PREFIX + slotDeMahito + "_num");
         SkillStartGameProcedure.execute(world, x, y, z, entity);
      }
   }
}
