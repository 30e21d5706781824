/*
 * Defines four client key bindings: K, J, U and O, all in the culling_games category. Each one
 * reacts only to the press edge, then sends a message to the server and runs the same message's
 * pressAction locally for the client player. The bindings are registered through the mod-bus
 * event, and a game-bus client tick listener calls m_90859_ on each of them while f_91080_ is
 * null.
 */
package net.mcreator.cullinggames.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.cullinggames.CullingGamesMod;
import net.mcreator.cullinggames.network.GameMasterFuncMessage;
import net.mcreator.cullinggames.network.KoganeInterfaceKeyMessage;
import net.mcreator.cullinggames.network.KoganeKeyMessage;
import net.mcreator.cullinggames.network.StartGamesMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CullingGamesModKeyMappings {
	public static final KeyMapping KOGANE_KEY = new KeyMapping("key.culling_games.kogane_key", GLFW.GLFW_KEY_K, "key.categories.culling_games") {
		// Remembers the state from the previous call, so that holding the key down fires only
		// once.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Fires only on a transition from up to down. For example, the sequence false, true,
			// true, false fires exactly once, on the first true.
			if (this.isDownOld != isDown && isDown) {
				CullingGamesMod.PACKET_HANDLER.sendToServer(new KoganeKeyMessage(0, 0));
				// After the packet is sent, the same handler runs on the client with the local
				// player and the constants 0, 0 that were passed to the message.
				KoganeKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			// The state is updated on every call, including releases, so the next press is
			// detected again.
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping GAME_MASTER_FUNC = new KeyMapping("key.culling_games.game_master_func", GLFW.GLFW_KEY_J, "key.categories.culling_games") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CullingGamesMod.PACKET_HANDLER.sendToServer(new GameMasterFuncMessage(0, 0));
				GameMasterFuncMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping START_GAMES = new KeyMapping("key.culling_games.start_games", GLFW.GLFW_KEY_U, "key.categories.culling_games") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CullingGamesMod.PACKET_HANDLER.sendToServer(new StartGamesMessage(0, 0));
				StartGamesMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping KOGANE_INTERFACE_KEY = new KeyMapping("key.culling_games.kogane_interface_key", GLFW.GLFW_KEY_O, "key.categories.culling_games") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CullingGamesMod.PACKET_HANDLER.sendToServer(new KoganeInterfaceKeyMessage(0, 0));
				KoganeInterfaceKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(KOGANE_KEY);
		event.register(GAME_MASTER_FUNC);
		event.register(START_GAMES);
		event.register(KOGANE_INTERFACE_KEY);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The four bindings are handled only while f_91080_ is null. Otherwise none of them
			// get m_90859_ on that tick.
			if (Minecraft.m_91087_().f_91080_ == null) {
				KOGANE_KEY.m_90859_();
				GAME_MASTER_FUNC.m_90859_();
				START_GAMES.m_90859_();
				KOGANE_INTERFACE_KEY.m_90859_();
			}
		}
	}
}
