/*
 * Runs the game-start ritual for a caster at x, y, z, with separate branches for each value of
 * world.m_5776_(). A Player caster must hold at least 1500 PlayerCursePower, which is deducted
 * only where m_5776_() is false; a non-player caster skips this cost. Nearby living entities and
 * the caster receive effects, the start animation is played locally or sent to connections, and
 * nearby players get a chat line. Three nested queueServerWork delays then spawn two ritual
 * entities and a particle entity, remove them, and record the game start in map and player
 * variables before a global announcement.
 */
package net.mcreator.cullinggames.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.List;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.entity.EntityParticleEntity;
import net.mcreator.cullinggames.entity.EntityRitualEntity;
import net.mcreator.cullinggames.init.CullingGamesModEntities;
import net.mcreator.cullinggames.network.CullingGamesModVariables;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillStartGameProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity ends the call before any cost, effect or scheduled work.
        if (entity == null) return;

        if (entity instanceof Player player) {
            // A player without the jujutsucraft capability reads as 0.0, so it is always refused.
            double currentCE = player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY)
                    .map(cap -> cap.PlayerCursePower)
                    .orElse(0.0);

            // Exactly 1500 is enough and leaves 0 after the deduction, while 1499 is refused. The
            // check runs for both values of m_5776_(), so both branches return early.
            if (currentCE < 1500) {
                if (!world.m_5776_()) {
                    player.m_5661_(Component.m_237115_("cullinggames.ritual.not_enough_ce"), true);
                }
                return;
            }

            if (!world.m_5776_()) {
                player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
                    cap.PlayerCursePower -= 1500;
                    cap.syncPlayerVariables(player);
                });
            }
        }

        if (!world.m_5776_()) {
            // The box reaches 20 each way from x, y, z, so it can include the caster. The caster's
            // own effect below is applied afterwards with the longer duration of 140.
            List<LivingEntity> nearbyEntities = world.m_45976_(LivingEntity.class, new AABB(x - 20, y - 20, z - 20, x + 20, y + 20, z + 20));
            for (LivingEntity target : nearbyEntities) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 255, false, false));
            }
        }

        // The animation starts directly only when m_5776_() is true and the entity is an
        // AbstractClientPlayer. It is not restarted while the player_animation layer is already
        // active.
        if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
            ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("culling_games", "player_animation"));
            if (animation != null && !animation.isActive()) {
                animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("culling_games", "player_start_game"))));
            }
        }

        if (!world.m_5776_()) {
            if (entity instanceof Player && world instanceof ServerLevel serverLevel) {
                List<Connection> connections = serverLevel.m_7654_().m_129919_().m_184193_();
                // Holding the list's lock stops other code that synchronizes on the same list from
                // changing it during the loop. Only connections that pass both checks get the
                // message carrying the caster's entity id.
                synchronized (connections) {
                    for (Connection connection : connections) {
                        if (!connection.m_129537_() && connection.m_129536_()) {
                            CullingGamesMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.CullingGamesModAnimationMessage(Component.m_237113_("player_start_game"), entity.m_19879_(), false), connection, NetworkDirection.PLAY_TO_CLIENT);
                        }
                    }
                }
            }
            // Players within 64 each way, a wider box than the 20 used for effects, each get the
            // bold white chat line.
            List<Player> playersInRange = world.m_45976_(Player.class, new AABB(x - 64, y - 64, z - 64, x + 64, y + 64, z + 64));
            for (Player nearbyPlayer : playersInRange) {
                nearbyPlayer.m_5661_(Component.m_237115_("cullinggames.ritual.idle_transfiguration").m_130944_(ChatFormatting.BOLD, ChatFormatting.WHITE), false);
            }
        }

        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 255, false, false));
            livingEntity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jujutsucraft", "cooldown_time_combat")), 140, 1, false, false));
            livingEntity.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jujutsucraft", "cooldown_time")), 140, 0, false, false));
        }

        // Scheduled work starts only from a ServerLevel. The lambdas capture x, y, z, so spawn
        // positions stay fixed at the cast point.
        if (world instanceof ServerLevel serverLevel) {
            CullingGamesMod.queueServerWork(40, () -> {
                // Yaw and pitch are read when this first task runs, 40 after the cast, so the
                // rituals face wherever the entity faces at that moment.
                float yaw = entity.m_146908_();
                float pitch = entity.m_146909_();
                
                EntityRitualEntity ritual1 = new EntityRitualEntity(CullingGamesModEntities.ENTITY_RITUAL.get(), serverLevel);
                ritual1.m_7678_(x, y, z, yaw, pitch);
                ritual1.m_5616_(yaw);
                ritual1.f_20883_ = yaw;
                serverLevel.m_7967_(ritual1);

                EntityRitualEntity ritual2 = new EntityRitualEntity(CullingGamesModEntities.ENTITY_RITUAL.get(), serverLevel);
                ritual2.m_7678_(x, y + 25, z, yaw, pitch);
                ritual2.m_5616_(yaw);
                ritual2.f_20883_ = yaw;
                serverLevel.m_7967_(ritual2);

                // Each delay is queued from inside the previous task, so the particle entity
                // appears 100 after the cast and cleanup runs 400 after it.
                CullingGamesMod.queueServerWork(60, () -> {
                    EntityParticleEntity particleEnt = new EntityParticleEntity(CullingGamesModEntities.ENTITY_PARTICLE.get(), serverLevel);
                    particleEnt.m_6034_(x, y, z);
                    serverLevel.m_7967_(particleEnt);

                    CullingGamesMod.queueServerWork(300, () -> {
                        // Each spawned entity is passed to m_146870_() only while m_6084_() still
                        // returns true for it.
                        if (ritual1.m_6084_()) ritual1.m_146870_();
                        if (ritual2.m_6084_()) ritual2.m_146870_();
                        if (particleEnt.m_6084_()) particleEnt.m_146870_();

                        CullingGamesModVariables.MapVariables mapVars = CullingGamesModVariables.MapVariables.get(serverLevel);
                        mapVars.gamesStarted = true;
                        mapVars.gameMasterUUID = entity.m_20149_();
                        // Integer division by 24000 drops the remainder: for example, an
                        // m_46468_() value of 50000 gives day 2.
                        mapVars.gameStartDay = serverLevel.m_46468_() / 24000L;

                        entity.getCapability(CullingGamesModVariables.PLAYER_VARIABLES_CAPABILITY)
                            .ifPresent(cap -> {
                                cap.participant = true;
                                // The caster is marked a participant with lastKillDay equal to
                                // gameStartDay. An entity without this capability gets neither.
                                cap.lastKillDay = mapVars.gameStartDay; 
                                cap.syncPlayerVariables(entity);
                            });

                        // Colony setup runs before the map variables are synced, and the
                        // announcement goes out last, after the sync.
                        ColonyManagerProcedure.init(serverLevel);
                        mapVars.syncData(serverLevel);
                        serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237115_("cullinggames.ritual.announcement"), false);
                    });
                });
            });
        }
    }
}
