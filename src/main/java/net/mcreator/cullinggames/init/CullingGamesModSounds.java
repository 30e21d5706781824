/*
 * Declares the mod's one sound event in a deferred register.
 */
package net.mcreator.cullinggames.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CullingGamesModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "culling_games");
	/**
	 * The registry name and the sound's location both use kogane_outbreak in the culling_games
	 * namespace.
	 */
	public static final RegistryObject<SoundEvent> KOGANE_OUTBREAK = REGISTRY.register("kogane_outbreak", () -> SoundEvent.m_262824_(new ResourceLocation("culling_games", "kogane_outbreak")));
}
