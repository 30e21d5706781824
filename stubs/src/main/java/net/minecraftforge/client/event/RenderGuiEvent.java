// Stand-in for Forge 47: posted after the HUD is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {
	private final GuiGraphics graphics;

	/**
	 * Carries only the graphics; Forge's event also carries the window and partial tick.
	 */
	public RenderGuiEvent(GuiGraphics graphics) {
		this.graphics = graphics;
	}

	public GuiGraphics getGuiGraphics() {
		return graphics;
	}

	public static class Post extends RenderGuiEvent {
		public Post(GuiGraphics graphics) {
			super(graphics);
		}
	}
}
