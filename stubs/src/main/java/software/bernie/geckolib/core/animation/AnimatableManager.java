// Stand-in for GeckoLib 4: the controllers of one animatable by name.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager {
	private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

	public AnimatableManager(GeoAnimatable animatable) {
		animatable.registerControllers(new ControllerRegistrar(this));
	}

	public AnimationController<?> getController(String name) {
		return controllers.get(name);
	}

	/** One pass of every controller, as GeckoLib's renderer makes each frame; the host makes one a tick. */
	public void processControllers() {
		for (AnimationController<?> c : controllers.values())
			c.process();
	}

	public void tryTriggerAnimation(String controllerName, String animName) {
		AnimationController<?> controller = controllers.get(controllerName);
		if (controller != null)
			controller.tryTriggerAnimation(animName);
	}

	public static class ControllerRegistrar {
		private final AnimatableManager manager;

		ControllerRegistrar(AnimatableManager manager) {
			this.manager = manager;
		}

		public ControllerRegistrar add(AnimationController<?>... controllers) {
			for (AnimationController<?> c : controllers)
				manager.controllers.put(c.getName(), c);
			return this;
		}
	}
}
