// Stand-in for Minecraft 1.20.1: a true/false block state property (false first).
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
	public BooleanProperty(String name) {
		super(name);
	}

	public Boolean getDefault() {
		return false;
	}

	public Boolean parse(String value) {
		return Boolean.parseBoolean(value);
	}
}
