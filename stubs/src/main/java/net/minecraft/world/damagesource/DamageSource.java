// Stand-in for Minecraft 1.20.1: a cause of damage and the entity responsible, if any.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Entity entity;

	public DamageSource(Holder<DamageType> type) {
		this(type, null);
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this.entity = entity;
	}

	public Entity m_7639_() {
		return entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
