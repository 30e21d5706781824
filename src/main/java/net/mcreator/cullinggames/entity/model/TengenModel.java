/*
 * Points GeckoLib at the fixed tengen animation and geometry files, and picks the texture for each
 * entity separately.
 */
package net.mcreator.cullinggames.entity.model;

import net.mcreator.cullinggames.entity.TengenEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TengenModel extends GeoModel<TengenEntity> {
	@Override
	public ResourceLocation getAnimationResource(TengenEntity entity) {
		return new ResourceLocation("culling_games", "animations/tengen.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TengenEntity entity) {
		return new ResourceLocation("culling_games", "geo/tengen.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TengenEntity entity) {
		// The texture is read from the entity on every call, so a changed texture name shows up
		// the next time the entity is drawn. A name "abc" maps to textures/entities/abc.png.
		return new ResourceLocation("culling_games", "textures/entities/" + entity.getTexture() + ".png");
	}

}
