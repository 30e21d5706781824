// Stand-in for Minecraft 1.20.1: the vanilla effects the project names.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect();
}
