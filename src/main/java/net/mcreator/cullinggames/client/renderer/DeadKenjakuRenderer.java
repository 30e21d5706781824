/*
 * Renders DeadKenjakuEntity through GeckoLib's dynamic entity renderer using a DeadKenjakuModel
 * for geometry, animation and texture, and adds one GenericArmorLayer built around this renderer.
 */
package net.mcreator.cullinggames.client.renderer;

import net.mcreator.cullinggames.GenericArmorLayer;
import net.mcreator.cullinggames.entity.DeadKenjakuEntity;
import net.mcreator.cullinggames.entity.model.DeadKenjakuModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer;

public class DeadKenjakuRenderer extends DynamicGeoEntityRenderer<DeadKenjakuEntity> {
	public DeadKenjakuRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new DeadKenjakuModel());
		addRenderLayer(new GenericArmorLayer<>(this));
	}
}
