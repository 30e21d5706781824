// Stand-in for Minecraft 1.20.1: a player as a client sees it.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player {
	public AbstractClientPlayer(Level level, String name) {
		super(level, name);
	}
}
