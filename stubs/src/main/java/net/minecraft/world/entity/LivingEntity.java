// Stand-in for Minecraft 1.20.1: an entity with health, effects and death (LivingDeathEvent, then removal).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
	public float f_20883_, f_20885_;
	private float health;
	public final List<MobEffectInstance> effects = new ArrayList<>();

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		health = getMaxHealth();
	}

	public float getMaxHealth() {
		AttributeSupplier attributes = EntityAttributeCreationEvent.ATTRIBUTES.get(getType());
		if (attributes == null)
			throw new IllegalStateException("No attributes for entity type " + getType());
		return (float) attributes.getValue(Attributes.f_22276_);
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	@Override
	public float m_6080_() {
		return f_20885_;
	}

	/**
	 * Each call appends, so the same effect can be held twice, where the game merges it with any
	 * existing instance and fires its effect events.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		return effects.add(effect);
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (!m_6084_())
			return false;
		// The raw amount comes off health here, with no armour, invulnerable time or attack and
		// hurt events, unlike the game.
		health -= amount;
		if (health <= 0) {
			if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
				health = Math.max(health, 1);
			else
				onDeath();
		}
		return true;
	}

	@Override
	public void m_6074_() {
		hurt(new DamageSource(new Holder.Reference<>(new DamageType(DamageTypes.GENERIC.location()))), Float.MAX_VALUE);
	}

	protected void onDeath() {
		// Removal is immediate here, where the game plays a death animation of about 20 ticks
		// before removing the entity.
		m_146870_();
	}

	@Override
	public void m_8119_() {
		if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			super.m_8119_();
	}
}
