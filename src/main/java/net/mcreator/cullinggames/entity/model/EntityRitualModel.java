/*
 * Tells GeckoLib which animation, geometry and texture files to use when drawing a ritual entity.
 * The animation and geometry files are fixed, but the texture is chosen per entity.
 */
package net.mcreator.cullinggames.entity.model;

import net.mcreator.cullinggames.entity.EntityRitualEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EntityRitualModel extends GeoModel<EntityRitualEntity> {
	@Override
	public ResourceLocation getAnimationResource(EntityRitualEntity entity) {
		return new ResourceLocation("culling_games", "animations/ritual_start_game_symbol.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EntityRitualEntity entity) {
		return new ResourceLocation("culling_games", "geo/ritual_start_game_symbol.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EntityRitualEntity entity) {
		// The path is built from the entity's own texture name, so each instance can look
		// different. For example, a texture name of "abc" resolves to
		// culling_games:textures/entities/abc.png.
		return new ResourceLocation("culling_games", "textures/entities/" + entity.getTexture() + ".png");
	}

}
