// Stand-in for GeckoLib 4: an animation controller. Once a pass (the host runs one a tick, as GeckoLib's renderer does
// each frame) it plays its triggered animation or asks its handler; the host knows no animation lengths, so an animation
// started before a pass has played through by that pass. The console prints each animation a controller starts.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> handler;
	private final Map<String, RawAnimation> triggerable = new HashMap<>();
	private RawAnimation triggered, current;
	private State state = State.STOPPED;
	private boolean needsReload;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.handler = handler;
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

	void process() {
		if (state == State.RUNNING)
			state = State.STOPPED;
		if (triggered != null) {
			forceAnimationReset();
			setAnimation(triggered);
			triggered = null;
		} else if (handler.handle(new AnimationState<>(this)) == PlayState.STOP) {
			current = null;
			state = State.STOPPED;
		}
	}

	public void setAnimation(RawAnimation animation) {
		if (!needsReload && animation.toString().equals(String.valueOf(current)))
			return;
		current = animation;
		needsReload = false;
		state = State.RUNNING;
		Entity entity = (Entity) animatable;
		Main.print("(animation " + animation + " on " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " " + entity.m_19879_() + ")");
	}

	public State getAnimationState() {
		return state;
	}

	public void forceAnimationReset() {
		needsReload = true;
	}

	public enum State {
		RUNNING, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
