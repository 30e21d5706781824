// Stand-in for playerAnimator: a loaded keyframe animation, known by its id.
package dev.kosmx.playerAnim.core.data;

import net.minecraft.resources.ResourceLocation;

public record KeyframeAnimation(ResourceLocation id) {
}
