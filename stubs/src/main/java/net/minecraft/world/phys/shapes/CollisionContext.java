// Stand-in for Minecraft 1.20.1: the context of a shape query.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
