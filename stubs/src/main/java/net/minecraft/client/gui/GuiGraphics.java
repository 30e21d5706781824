// Stand-in for Minecraft 1.20.1: draws by printing each texture and string, offset by the current translation.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;

public class GuiGraphics {
	private final String prefix;
	public int offsetX, offsetY;

	public GuiGraphics(String prefix) {
		this.prefix = prefix;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
		Main.print(prefix + "texture " + texture + " at " + (x + offsetX) + " " + (y + offsetY) + " size " + width + "x" + height);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		Main.print(prefix + "text \"" + text.getString() + "\" at " + (x + offsetX) + " " + (y + offsetY));
		// Returns x unchanged here; Minecraft returns the x position where the drawn text ends.
		return x;
	}

	public void print(String line) {
		Main.print(prefix + line);
	}
}
