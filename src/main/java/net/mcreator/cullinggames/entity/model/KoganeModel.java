/*
 * Points GeckoLib at the fixed geometry and animation files for KoganeEntity. It builds the
 * texture path on every call from getKoganeTexture, so a texture changed through setKoganeTexture
 * is picked up on the next render.
 */
package net.mcreator.cullinggames.entity.model;

import net.mcreator.cullinggames.entity.KoganeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KoganeModel extends GeoModel<KoganeEntity> {
	@Override
	public ResourceLocation getAnimationResource(KoganeEntity entity) {
		return new ResourceLocation("culling_games", "animations/kogane.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KoganeEntity entity) {
		return new ResourceLocation("culling_games", "geo/kogane.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KoganeEntity entity) {
		return new ResourceLocation("culling_games", "textures/entities/" + entity.getKoganeTexture() + ".png");
	}

}
