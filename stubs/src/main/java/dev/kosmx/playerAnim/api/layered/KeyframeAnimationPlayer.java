// Stand-in for playerAnimator: plays a keyframe animation.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
	public final KeyframeAnimation animation;

	public KeyframeAnimationPlayer(KeyframeAnimation animation) {
		this.animation = animation;
	}

	/**
	 * Stays active for good, unlike playerAnimator, whose player stops when playback ends.
	 */
	public boolean isActive() {
		return animation != null;
	}
}
