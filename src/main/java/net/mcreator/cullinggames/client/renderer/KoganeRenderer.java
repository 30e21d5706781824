/*
 * Renders KoganeEntity through GeckoLib's entity renderer with a KoganeModel, so geometry,
 * animation and the texture chosen from the entity's synced texture name all come from that model.
 */
package net.mcreator.cullinggames.client.renderer;

import net.mcreator.cullinggames.entity.KoganeEntity;
import net.mcreator.cullinggames.entity.model.KoganeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KoganeRenderer extends GeoEntityRenderer<KoganeEntity> {
	public KoganeRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new KoganeModel());
	}
}
