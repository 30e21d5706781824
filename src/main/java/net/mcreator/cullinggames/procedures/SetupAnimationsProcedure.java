/*
 * Sets up player animations on the client and carries a server-to-client message that starts a
 * named animation on a given player. At client setup, a factory gives every client player an empty
 * modifier layer under culling_games:player_animation. CullingGamesModAnimationMessage later looks
 * that layer up by the same key and plays an animation from the registry under the culling_games
 * namespace. The message record registers itself with the mod channel during common setup.
 */
package net.mcreator.cullinggames.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.function.Supplier;

import net.mcreator.cullinggames.CullingGamesMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The outer class subscribes only on the client, so the animation factory is never registered on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SetupAnimationsProcedure {
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(new ResourceLocation("culling_games", "player_animation"), 42, SetupAnimationsProcedure::registerPlayerAnimation);
	}

	private static IAnimation registerPlayerAnimation(AbstractClientPlayer player) {
		return new ModifierLayer<>();
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static record CullingGamesModAnimationMessage(Component animation, int target, boolean override) {
		public CullingGamesModAnimationMessage(FriendlyByteBuf buffer) {
			// Fields are read in the same order that buffer writes them: animation name, target
			// entity id, override flag.
			this(buffer.m_130238_(), buffer.readInt(), buffer.readBoolean());
		}

		public static void buffer(CullingGamesModAnimationMessage message, FriendlyByteBuf buffer) {
			buffer.m_130083_(message.animation);
			buffer.writeInt(message.target);
			buffer.writeBoolean(message.override);
		}

		public static void handler(CullingGamesModAnimationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only a receiving client acts; if the packet arrives on the server, the queued
				// work does nothing.
				if (!context.getDirection().getReceptionSide().isServer()) {
					Level level = Minecraft.m_91087_().f_91074_.m_9236_();
					// target is an entity id looked up in the client's current level; if it is
					// missing or is not a client player, nothing happens.
					Entity e = level.m_6815_(message.target);
					if (e instanceof AbstractClientPlayer player_) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player_).get(new ResourceLocation("culling_games", "player_animation"));
						// With override false, an animation that is already playing is left alone;
						// with override true, it is replaced. A null layer means no layer was
						// attached under that key, and the message is skipped.
						if (animation != null && (message.override ? true : !animation.isActive())) {
							// The component's text becomes the path of the animation resource, so
							// an animation named wave resolves to culling_games:wave.
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("culling_games", message.animation.getString()))));
						}
					}
				}
			});
			context.setPacketHandled(true);
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			CullingGamesMod.addNetworkMessage(CullingGamesModAnimationMessage.class, CullingGamesModAnimationMessage::buffer, CullingGamesModAnimationMessage::new, CullingGamesModAnimationMessage::handler);
		}
	}
}
