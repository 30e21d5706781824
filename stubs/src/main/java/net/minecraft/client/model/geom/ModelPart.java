// Stand-in for Minecraft 1.20.1: a part of an entity model.
package net.minecraft.client.model.geom;

public class ModelPart {
}
