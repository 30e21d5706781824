// Stand-in for Minecraft 1.20.1: an entity with an owner.
package net.minecraft.world.entity;

public interface OwnableEntity {
	LivingEntity m_269323_();

	default LivingEntity getOwner() {
		return m_269323_();
	}
}
