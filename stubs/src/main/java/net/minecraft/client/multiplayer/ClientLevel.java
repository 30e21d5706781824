// Stand-in for Minecraft 1.20.1: a client's level; its time and rules are the server's, its entities the clients' players.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final ServerLevel server;

	public ClientLevel(ServerLevel server, List<Entity> players) {
		super(players);
		this.server = server;
	}

	public boolean m_5776_() {
		return true;
	}

	public long m_46467_() {
		return server.m_46467_();
	}

	public long m_46468_() {
		return server.m_46468_();
	}

	public GameRules m_46469_() {
		return server.m_46469_();
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public void removeEntity(Entity entity) {
	}
}
