// Stand-in for Minecraft 1.20.1: game rules; every GameRules starts each registered rule at its default.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
	public static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
	private final Map<Key<?>, Value<?>> values = new HashMap<>();

	public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, type);
		// A second rule of the same name replaces the first in KEYS here, while the game throws on
		// a duplicate registration; the category is ignored.
		KEYS.put(name, key);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		return (T) values.computeIfAbsent(key, k -> k.type.factory.get());
	}

	public int m_46215_(Key<IntegerValue> key) {
		return getRule(key).value;
	}

	public int getInt(Key<IntegerValue> key) {
		return m_46215_(key);
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).value;
	}

	public enum Category {
		PLAYER, UPDATES, SPAWNING
	}

	public static class Key<T extends Value<T>> {
		public final String id;
		final Type<T> type;

		Key(String id, Type<T> type) {
			this.id = id;
			this.type = type;
		}
	}

	public static class Type<T extends Value<T>> {
		final Supplier<T> factory;

		Type(Supplier<T> factory) {
			this.factory = factory;
		}
	}

	public abstract static class Value<T extends Value<T>> {
		public abstract void set(String value);
	}

	public static class IntegerValue extends Value<IntegerValue> {
		int value;

		public static Type<IntegerValue> m_46312_(int def) {
			return new Type<>(() -> {
				IntegerValue v = new IntegerValue();
				v.value = def;
				return v;
			});
		}

		public void set(String value) {
			// A string that is not a number throws NumberFormatException here, while the game's
			// parse logs it and falls back to 0.
			this.value = Integer.parseInt(value);
		}
	}

	public static class BooleanValue extends Value<BooleanValue> {
		boolean value;

		public static Type<BooleanValue> m_46250_(boolean def) {
			return new Type<>(() -> {
				BooleanValue v = new BooleanValue();
				v.value = def;
				return v;
			});
		}

		public void set(String value) {
			this.value = Boolean.parseBoolean(value);
		}
	}
}
