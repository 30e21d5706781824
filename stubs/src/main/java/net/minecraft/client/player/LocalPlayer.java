// Stand-in for Minecraft 1.20.1: the client's own player; its messages print as "[NAME client]".
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
	private final Minecraft client;

	public LocalPlayer(Minecraft client, Level level, String name) {
		super(level, name);
		this.client = client;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Main.print("[" + name + (actionBar ? " client actionbar] " : " client] ") + Main.render(message));
	}

	@Override
	public void m_6915_() {
		client.f_91080_ = null;
		// The menu becomes null here; Minecraft reverts it to the player's inventory menu.
		client.serverPlayer.containerMenu = null;
	}
}
