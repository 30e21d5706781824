// Stand-in for Minecraft 1.20.1: a fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class Fluid {
	private final FluidState state = new FluidState(this);

	public final FluidState m_76145_() {
		return state;
	}

	/**
	 * Fixed at five for every fluid kind.
	 */
	public int m_6718_(LevelAccessor level) {
		return 5;
	}
}
