// Stand-in for Minecraft 1.20.1: a player on the server, linked to its client; prints what it is shown.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	private PlayerAdvancements advancements = new PlayerAdvancements();
	public Connection connection;
	public AbstractContainerMenu containerMenu;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
	}

	public Minecraft client() {
		return connection.client;
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) level;
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		// The host has one level, so the player moves and turns within it.
		m_6021_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
	}

	@Override
	public MinecraftServer m_20194_() {
		return f_8924_;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Main.print("[" + name + (actionBar ? " actionbar] " : "] ") + Main.render(message));
	}

	@Override
	public OptionalInt m_5893_(MenuProvider provider) {
		if (containerMenu != null)
			m_6915_();
		int id = ++containerCounter;
		AbstractContainerMenu menu = provider.m_7208_(id, m_150109_(), this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		client().openMenu(menu.getType(), id, provider.m_5446_());
		return OptionalInt.of(id);
	}

	@Override
	public void m_6915_() {
		containerMenu = null;
		client().f_91080_ = null;
	}

	/** A dead player stays in the level, dead, until it respawns. */
	@Override
	protected void onDeath() {
	}

	/**
	 * The game's respawn, in place: a new player with this one's name, UUID, id, connection, client and advancements,
	 * new capabilities and, of the persistent data, only Forge's PlayerPersisted; Forge's Clone event lets mods copy
	 * what they keep, then the new player takes this one's place in the player list and the level.
	 */
	public ServerPlayer respawn() {
		ServerPlayer p = new ServerPlayer(f_8924_, m_284548_(), name);
		p.m_20234_(m_19879_());
		p.m_6034_(m_20185_(), m_20186_(), m_20189_());
		p.advancements = advancements;
		p.connection = connection;
		connection.client.serverPlayer = p;
		p.getPersistentData().m_128365_("PlayerPersisted", getPersistentData().m_128469_("PlayerPersisted"));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, this, true));
		f_8924_.m_6846_().m_11314_().set(f_8924_.m_6846_().m_11314_().indexOf(this), p);
		m_146870_();
		m_284548_().m_7967_(p);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p));
		return p;
	}
}
