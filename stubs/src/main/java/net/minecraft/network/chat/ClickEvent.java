// Stand-in for Minecraft 1.20.1: what clicking a chat text does.
package net.minecraft.network.chat;

public class ClickEvent {
	private final Action action;
	private final String value;

	public ClickEvent(Action action, String value) {
		this.action = action;
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public enum Action {
		RUN_COMMAND
	}
}
