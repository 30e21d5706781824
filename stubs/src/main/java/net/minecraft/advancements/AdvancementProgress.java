// Stand-in for Minecraft 1.20.1: a player's progress on one advancement (one criterion).
package net.minecraft.advancements;

public class AdvancementProgress {
	public boolean done;

	public boolean m_8193_() {
		return done;
	}

	public boolean isDone() {
		return done;
	}
}
