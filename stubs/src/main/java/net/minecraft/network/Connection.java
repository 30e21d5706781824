// Stand-in for Minecraft 1.20.1: the server's open connection to one client.
package net.minecraft.network;

import net.minecraft.client.Minecraft;

public class Connection {
	public final Minecraft client;

	public Connection(Minecraft client) {
		this.client = client;
	}

	public boolean m_129536_() {
		return true;
	}

	public boolean m_129537_() {
		return false;
	}
}
