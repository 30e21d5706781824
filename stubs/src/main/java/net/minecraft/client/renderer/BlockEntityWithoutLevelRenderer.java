// Stand-in for Minecraft 1.20.1: a custom item renderer (draws nothing here).
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
