/*
 * Maps the bones of a GeckoLib entity model to armor drawing by bone name, so armor worn by the
 * entity is shown on its model. All three overrides switch on the same six names: head, body,
 * left_arm, right_arm, left_leg and right_leg. The name picks which of the parent's armor stacks
 * is drawn, which equipment slot it counts as, and which field of the base humanoid model is used
 * for that bone. Names outside the six fall back to the parent layer, or to no item.
 */
package net.mcreator.cullinggames;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.DynamicGeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.ItemArmorGeoLayer;

public class GenericArmorLayer<T extends LivingEntity & GeoAnimatable> extends ItemArmorGeoLayer<T> {

    public GenericArmorLayer(DynamicGeoEntityRenderer<T> entityRenderer) {
        super(entityRenderer);
    }

    /**
     * Both arms share the chestplate stack with the body, and both legs share the leggings stack.
     * No bone name here returns a boots stack. Any other bone gets null.
     */
    @Nullable
    @Override
    protected ItemStack getArmorItemForBone(GeoBone bone, T animatable) {
        return switch (bone.getName()) {
            case "head" -> helmetStack;
            case "body", "left_arm", "right_arm" -> chestplateStack;
            case "left_leg", "right_leg" -> leggingsStack;
            default -> null;
        };
    }

    @Nonnull
    @Override
    protected EquipmentSlot getEquipmentSlotForBone(GeoBone bone, ItemStack stack, T animatable) {
        return switch (bone.getName()) {
            case "head" -> EquipmentSlot.HEAD;
            case "body", "left_arm", "right_arm" -> EquipmentSlot.CHEST;
            case "left_leg", "right_leg" -> EquipmentSlot.LEGS;
            // Unknown bone names defer to the parent's choice, while getArmorItemForBone returns
            // null for those same names.
            default -> super.getEquipmentSlotForBone(bone, stack, animatable);
        };
    }

    @Nonnull
    @Override
    protected ModelPart getModelPartForBone(GeoBone bone, EquipmentSlot slot, ItemStack stack, T animatable, HumanoidModel<?> baseModel) {
        // Each of the six names maps to a different field of baseModel, so the right and left
        // cases must stay paired with their own fields. Other names go to the parent.
        return switch (bone.getName()) {
            case "head" -> baseModel.f_102808_;
            case "body" -> baseModel.f_102810_;
            case "right_arm" -> baseModel.f_102811_;
            case "left_arm" -> baseModel.f_102812_;
            case "right_leg" -> baseModel.f_102813_;
            case "left_leg" -> baseModel.f_102814_;
            default -> super.getModelPartForBone(bone, slot, stack, animatable, baseModel);
        };
    }

}
