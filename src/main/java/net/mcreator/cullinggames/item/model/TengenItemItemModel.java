/*
 * Points GeckoLib at the animation, geometry and texture for the Tengen item. Each getter ignores
 * its argument and returns a fixed path in the culling_games namespace, so every instance renders
 * the same.
 */
package net.mcreator.cullinggames.item.model;

import net.mcreator.cullinggames.item.TengenItemItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TengenItemItemModel extends GeoModel<TengenItemItem> {
	@Override
	public ResourceLocation getAnimationResource(TengenItemItem entity) {
		return new ResourceLocation("culling_games", "animations/tengen_item.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TengenItemItem entity) {
		return new ResourceLocation("culling_games", "geo/tengen_item.geo.json");
	}

	/**
	 * The texture file name has no underscore, unlike the other two paths, and asset files must
	 * keep that exact spelling.
	 */
	@Override
	public ResourceLocation getTextureResource(TengenItemItem entity) {
		return new ResourceLocation("culling_games", "textures/item/tengenitem.png");
	}
}
