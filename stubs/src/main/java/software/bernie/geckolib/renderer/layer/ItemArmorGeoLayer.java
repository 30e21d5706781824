// Stand-in for GeckoLib 4: draws worn armour on the bones it maps to slots (draws nothing here).
package software.bernie.geckolib.renderer.layer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ItemArmorGeoLayer<T extends LivingEntity & GeoAnimatable> extends GeoRenderLayer<T> {
	/**
	 * These stacks are never filled here; GeckoLib's layer reads them from the entity's armour
	 * slots before rendering.
	 */
	protected ItemStack helmetStack, chestplateStack, leggingsStack;

	public ItemArmorGeoLayer(GeoEntityRenderer<T> renderer) {
		super(renderer);
	}

	protected ItemStack getArmorItemForBone(GeoBone bone, T animatable) {
		return null;
	}

	protected EquipmentSlot getEquipmentSlotForBone(GeoBone bone, ItemStack stack, T animatable) {
		return EquipmentSlot.CHEST;
	}

	protected ModelPart getModelPartForBone(GeoBone bone, EquipmentSlot slot, ItemStack stack, T animatable, HumanoidModel<?> baseModel) {
		return baseModel.f_102810_;
	}
}
