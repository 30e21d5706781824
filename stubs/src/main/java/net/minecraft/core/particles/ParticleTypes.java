// Stand-in for Minecraft 1.20.1: the particle constants the project names.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123762_ = new SimpleParticleType();
	public static final SimpleParticleType f_123796_ = new SimpleParticleType();
}
