// Stand-in for Minecraft 1.20.1: the style of a component; only the click and hover events are kept.
package net.minecraft.network.chat;

public class Style {
	public static final Style f_131099_ = new Style(null, null);
	private final ClickEvent click;
	private final HoverEvent hover;

	private Style(ClickEvent click, HoverEvent hover) {
		this.click = click;
		this.hover = hover;
	}

	public Style m_131142_(ClickEvent click) {
		return new Style(click, hover);
	}

	public Style m_131144_(HoverEvent hover) {
		return new Style(click, hover);
	}

	public ClickEvent getClickEvent() {
		return click;
	}
}
