/*
 * Renders EntityRitualEntity with GeckoLib's standard entity renderer driven by an
 * EntityRitualModel, adding no layers or overrides of its own.
 */
package net.mcreator.cullinggames.client.renderer;

import net.mcreator.cullinggames.entity.EntityRitualEntity;
import net.mcreator.cullinggames.entity.model.EntityRitualModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EntityRitualRenderer extends GeoEntityRenderer<EntityRitualEntity> {
	public EntityRitualRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new EntityRitualModel());
	}
}
