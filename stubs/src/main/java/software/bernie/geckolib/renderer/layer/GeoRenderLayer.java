// Stand-in for GeckoLib 4: an extra layer of a GeoEntityRenderer.
package software.bernie.geckolib.renderer.layer;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GeoRenderLayer<T extends GeoAnimatable> {
	protected final GeoEntityRenderer<?> renderer;

	public GeoRenderLayer(GeoEntityRenderer<?> renderer) {
		this.renderer = renderer;
	}
}
