// Stand-in for Minecraft 1.20.1: one player's client: its LocalPlayer, client level, open screen and font.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static Minecraft current;
	public ServerPlayer serverPlayer;
	public final ClientLevel f_91073_;
	public final LocalPlayer f_91074_;
	public final Font f_91062_ = new Font();
	public Screen f_91080_;

	public Minecraft(ServerPlayer serverPlayer, List<Entity> clientPlayers) {
		this.serverPlayer = serverPlayer;
		this.f_91073_ = new ClientLevel(serverPlayer.m_284548_(), clientPlayers);
		Minecraft previous = current;
		current = this;
		this.f_91074_ = new LocalPlayer(this, f_91073_, serverPlayer.m_6302_());
		current = previous;
		f_91074_.m_20234_(serverPlayer.m_19879_());
		clientPlayers.add(f_91074_);
	}

	public static Minecraft m_91087_() {
		return current;
	}

	public static void setCurrent(Minecraft client) {
		current = client;
	}

	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		// Screens always get 427 by 240 here; Minecraft passes the window's GUI-scaled size and
		// first calls removed() on the screen being replaced.
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	public <T extends AbstractContainerMenu> void openMenu(MenuType<T> type, int id, Component title) {
		T menu = type.create(id, f_91074_.m_150109_(), null);
		m_91152_(MenuScreens.create(type, menu, f_91074_.m_150109_(), title));
	}

	public void tick() {
		Minecraft previous = current;
		current = this;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		current = previous;
	}
}
