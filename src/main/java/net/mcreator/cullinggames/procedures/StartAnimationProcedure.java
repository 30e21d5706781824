/*
 * Plays the player_start_game animation for an entity, with one path for each value of
 * world.m_5776_(). When it is true and the entity is an AbstractClientPlayer, the animation starts
 * on that player's player_animation layer. When it is false and the world is a ServerLevel, a
 * message naming the animation and carrying the entity id goes to each connection that passes both
 * checks, and no animation is started locally. The ritual start procedure repeats these same two
 * steps inline.
 */
package net.mcreator.cullinggames.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.List;

import net.mcreator.cullinggames.CullingGamesMod;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkDirection;

public class StartAnimationProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;

        if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
            ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("culling_games", "player_animation"));
            // A missing layer, or one that is already active, leaves the running animation
            // untouched, so repeated calls do not restart it.
            if (animation != null && !animation.isActive()) {
                animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("culling_games", "player_start_game"))));
            }
        }

        // Only Player entities trigger the broadcast, and any other entity sends no message.
        if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel serverLevel) {
            List<Connection> connections = serverLevel.m_7654_().m_129919_().m_184193_();
            synchronized (connections) {
                for (Connection connection : connections) {
                    if (!connection.m_129537_() && connection.m_129536_()) {
                        CullingGamesMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.CullingGamesModAnimationMessage(Component.m_237113_("player_start_game"), entity.m_19879_(), false), connection, NetworkDirection.PLAY_TO_CLIENT);
                    }
                }
            }
        }
    }
}
