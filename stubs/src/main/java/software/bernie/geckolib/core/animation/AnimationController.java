// Stand-in for GeckoLib 4: an animation controller; remembers the triggerable animation last triggered.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	private final String name;
	private final Map<String, RawAnimation> triggerable = new HashMap<>();
	private RawAnimation triggered;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
		triggerable.put(name, animation);
		return this;
	}

	void tryTriggerAnimation(String animName) {
		if (triggerable.containsKey(animName))
			triggered = triggerable.get(animName);
	}

	public RawAnimation getCurrentRawAnimation() {
		return triggered;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
