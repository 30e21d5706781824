/*
 * Points GeckoLib at the fixed geometry and animation files for DeadKenjakuEntity in the
 * culling_games namespace. It builds the texture path on each call from the entity's synced
 * texture name, so the default "dead_kenjaku" gives textures/entities/dead_kenjaku.png.
 */
package net.mcreator.cullinggames.entity.model;

import net.mcreator.cullinggames.entity.DeadKenjakuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DeadKenjakuModel extends GeoModel<DeadKenjakuEntity> {
	@Override
	public ResourceLocation getAnimationResource(DeadKenjakuEntity entity) {
		return new ResourceLocation("culling_games", "animations/dead_kenjaku.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DeadKenjakuEntity entity) {
		return new ResourceLocation("culling_games", "geo/dead_kenjaku.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DeadKenjakuEntity entity) {
		return new ResourceLocation("culling_games", "textures/entities/" + entity.getTexture() + ".png");
	}

}
