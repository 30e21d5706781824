// Stand-in for Minecraft 1.20.1: the en_us translations of every mod on the classpath (assets/*/lang/en_us.json).
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Language {
	private static Map<String, String> table;

	public static synchronized String get(String key) {
		if (table == null) {
			table = new HashMap<>();
			for (String ns : new String[] { "minecraft", "jujutsucraft", "culling_games" }) {
				try {
					for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json")))
						try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
							table.putAll(new Gson().<Map<String, String>>fromJson(r, new TypeToken<Map<String, String>>() {
							}.getType()));
						}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		// A missing key gives null here, where Minecraft's getOrDefault returns the key itself.
		return table.get(key);
	}
}
