// Stand-in for playerAnimator: a layer holding the animation set on it.
package dev.kosmx.playerAnim.api.layered;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
	private T animation;

	public void setAnimation(T animation) {
		this.animation = animation;
	}

	public T getAnimation() {
		return animation;
	}

	public boolean isActive() {
		return animation != null && animation.isActive();
	}
}
