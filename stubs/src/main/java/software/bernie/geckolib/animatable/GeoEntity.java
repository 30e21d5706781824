// Stand-in for GeckoLib 4: an animated entity; triggerAnim starts a controller's triggerable animation.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
	default void triggerAnim(String controllerName, String animName) {
		getAnimatableInstanceCache().getManager().tryTriggerAnimation(controllerName, animName);
	}
}
