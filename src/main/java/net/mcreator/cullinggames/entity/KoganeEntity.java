/*
 * Defines a GeckoLib mob with synced texture and animation string entries. Unlike the other
 * entities in this package, its texture entry has a setter, setKoganeTexture, and KoganeModel
 * builds the texture path from getKoganeTexture. The m_6518_ and m_6075_ overrides run
 * KoganeOnInitialEntitySpawnProcedure and KoganeOnEntityTickProcedure after the superclass
 * versions. Two controllers animate it: one that only plays the triggerable "play_list" animation,
 * and one that plays whatever name is stored in animationprocedure.
 */
package net.mcreator.cullinggames.entity;

import javax.annotation.Nullable;

import net.mcreator.cullinggames.init.CullingGamesModEntities;
import net.mcreator.cullinggames.procedures.KoganeOnEntityTickProcedure;
import net.mcreator.cullinggames.procedures.KoganeOnInitialEntitySpawnProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KoganeEntity extends Mob implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(KoganeEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(KoganeEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Plain, unsynced field naming the animation the procedure controller plays next; "empty"
	 * means nothing is queued.
	 */
	public String animationprocedure = "empty";

	/**
	 * The packet is not read; the entity type comes from CullingGamesModEntities.KOGANE.
	 */
	public KoganeEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CullingGamesModEntities.KOGANE.get(), world);
	}

	public KoganeEntity(EntityType<KoganeEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The default texture "kogane" resolves to textures/entities/kogane.png;
		// setKoganeTexture("x") would switch it to textures/entities/x.png.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "kogane");
	}

	/**
	 * Writes the synced TEXTURE entry, which KoganeModel reads each time it builds the texture
	 * path.
	 */
	public void setKoganeTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getKoganeTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The superclass result is kept and returned unchanged after the spawn procedure runs.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		KoganeOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the superclass update and passes only the m_9236_ value and this entity.
		KoganeOnEntityTickProcedure.execute(this.m_9236_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}

	/**
	 * While the field is "empty" the controller stays stopped. Any other name plays once; when the
	 * controller reports STOPPED, the field resets to "empty" and the controller is force-reset,
	 * so the same name can run again.
	 */
	private PlayState procedurePredicate(AnimationState<KoganeEntity> event) {
		if (this.animationprocedure.equals("empty"))
			return PlayState.STOP;
		event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
		if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			this.animationprocedure = "empty";
			event.getController().forceAnimationReset();
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// This controller's predicate always returns STOP, so it plays nothing on its own;
		// "play_list" runs only when that name is triggered on "main_controller". Both controllers
		// use a 4-tick transition.
		data.add(new AnimationController<>(this, "main_controller", 4, event -> PlayState.STOP).triggerableAnim("play_list", RawAnimation.begin().thenPlay("play_list")));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
