/*
 * Defines a bare mob whose attributes come straight from Mob.m_21552_; beyond Mob, its only
 * behaviour is to run EntityParticleOnEntityTickUpdateProcedure on itself after each superclass
 * m_6075_ call.
 */
package net.mcreator.cullinggames.entity;

import net.mcreator.cullinggames.init.CullingGamesModEntities;
import net.mcreator.cullinggames.procedures.EntityParticleOnEntityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityParticleEntity extends Mob {
	/**
	 * The packet is not read; the entity type comes from CullingGamesModEntities.ENTITY_PARTICLE.
	 */
	public EntityParticleEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CullingGamesModEntities.ENTITY_PARTICLE.get(), world);
	}

	public EntityParticleEntity(EntityType<EntityParticleEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		EntityParticleOnEntityTickUpdateProcedure.execute(this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
