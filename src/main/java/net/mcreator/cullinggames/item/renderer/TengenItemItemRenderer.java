/*
 * Renders TengenItemItem through GeckoLib's item renderer using a TengenItemItemModel, with no
 * overrides of its own.
 */
package net.mcreator.cullinggames.item.renderer;

import net.mcreator.cullinggames.item.TengenItemItem;
import net.mcreator.cullinggames.item.model.TengenItemItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class TengenItemItemRenderer extends GeoItemRenderer<TengenItemItem> {
	public TengenItemItemRenderer() {
		super(new TengenItemItemModel());
	}
}
