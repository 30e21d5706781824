/*
 * Defines a GeckoLib mob carrying two synced string entries: an animation name seeded with
 * "undefined" and a texture name seeded with "ritual_start_game_symbol". getTexture and
 * getSyncedAnimation read them and setAnimation writes the animation entry. registerControllers
 * adds no controllers, so GeckoLib has nothing to drive for this entity, and the class has no
 * spawn or update hooks of its own.
 */
package net.mcreator.cullinggames.entity;

import net.mcreator.cullinggames.init.CullingGamesModEntities;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntityRitualEntity extends Mob implements GeoEntity {
	/**
	 * Each accessor is tied to this class and the string serializer; m_8097_ gives them their
	 * first values.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(EntityRitualEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(EntityRitualEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";

	/**
	 * The packet is not read; the entity type is taken from CullingGamesModEntities.ENTITY_RITUAL.
	 */
	public EntityRitualEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CullingGamesModEntities.ENTITY_RITUAL.get(), world);
	}

	public EntityRitualEntity(EntityType<EntityRitualEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "ritual_start_game_symbol");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Returns the builder from Mob.m_21552_ as is, adding no attributes of its own.
		return Mob.m_21552_();
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
