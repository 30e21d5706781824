// Stand-in for playerAnimator: the animations under assets/<namespace>/player_animations/.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationRegistry {
	/**
	 * Reads nothing here; playerAnimator returns the animation it loaded on resource reload.
	 */
	public static KeyframeAnimation getAnimation(ResourceLocation id) {
		String path = "assets/" + id.getNamespace() + "/player_animations/" + id.getPath() + ".json";
		return PlayerAnimationRegistry.class.getClassLoader().getResource(path) != null ? new KeyframeAnimation(id) : null;
	}
}
