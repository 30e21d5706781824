// Stand-in for Minecraft 1.20.1: the known advancements (mods add theirs with register).
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private static final Map<ResourceLocation, Advancement> ADVANCEMENTS = new HashMap<>();

	public static void register(ResourceLocation id) {
		ADVANCEMENTS.put(id, new Advancement(id));
	}

	public Advancement m_136041_(ResourceLocation id) {
		// Filled by register, not loaded from data packs as in Minecraft, and shared by every
		// server.
		return ADVANCEMENTS.get(id);
	}

	public Advancement getAdvancement(ResourceLocation id) {
		return m_136041_(id);
	}
}
