// Stand-in for Minecraft 1.20.1: who runs a command (a player, or the console with permission 4) and where replies go.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final Entity entity;

	public CommandSourceStack(MinecraftServer server, Entity entity) {
		this.server = server;
		this.entity = entity;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Entity m_81373_() {
		return entity;
	}

	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer p)
			return p;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	public boolean m_6761_(int level) {
		// Every operator passes any level here; Minecraft checks the op's configured permission
		// level.
		return entity == null || entity instanceof ServerPlayer p && server.operators.contains(p.m_6302_()) || level <= 0;
	}

	public void m_81352_(Component message) {
		reply(message);
	}

	public void m_288197_(Supplier<Component> message, boolean allowLogging) {
		// allowLogging is ignored; Minecraft also relays the message to other operators when it is
		// set.
		reply(message.get());
	}

	private void reply(Component message) {
		if (entity instanceof ServerPlayer p)
			p.m_5661_(message, false);
		else
			Main.print("[Server] " + Main.render(message));
	}
}
