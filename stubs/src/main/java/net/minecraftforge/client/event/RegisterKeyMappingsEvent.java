// Stand-in for Forge 47: key mapping registration.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
	public static final List<KeyMapping> MAPPINGS = new ArrayList<>();

	/**
	 * Goes into a static list; Forge adds it to the game options.
	 */
	public void register(KeyMapping mapping) {
		MAPPINGS.add(mapping);
	}
}
