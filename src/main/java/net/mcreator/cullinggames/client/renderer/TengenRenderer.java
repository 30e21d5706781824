/*
 * Renders TengenEntity with GeckoLib's dynamic entity renderer and a TengenModel, then adds one
 * GenericArmorLayer built around this renderer, the same setup DeadKenjakuRenderer uses.
 */
package net.mcreator.cullinggames.client.renderer;

import net.mcreator.cullinggames.GenericArmorLayer;
import net.mcreator.cullinggames.entity.TengenEntity;
import net.mcreator.cullinggames.entity.model.TengenModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer;

public class TengenRenderer extends DynamicGeoEntityRenderer<TengenEntity> {
	public TengenRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TengenModel());
		addRenderLayer(new GenericArmorLayer<>(this));
	}
}
