/*
 * Maps colony numbers to display names stored as JSON in the config folder. The first call to
 * loadIfNeeded reads the file, or writes ten default names when the file is missing, empty or
 * unreadable. Lookups load on demand, and reload forces a re-read.
 */
package net.mcreator.cullinggames.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import net.minecraftforge.fml.loading.FMLPaths;

public class ColonyNameManagerProcedure {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final File CONFIG_FILE = new File(FMLPaths.CONFIGDIR.get().toFile(), "cullinggames_colonies.json");

	/**
	 * TreeMap orders keys as strings, so "10" sorts before "2" in the saved file.
	 */
	private static Map<String, String> colonyNames = new TreeMap<>();
	private static boolean isLoaded = false;

	public static void loadIfNeeded() {
		if (isLoaded)
			return;

		// Any failure here is only printed. isLoaded still becomes true, so no retry happens until
		// reload.
		try {
			File parentDir = CONFIG_FILE.getParentFile();
			if (parentDir != null && !parentDir.exists()) {
				parentDir.mkdirs();
			}

			if (!CONFIG_FILE.exists()) {
				generateDefaultConfig();
			} else {
				try (FileReader reader = new FileReader(CONFIG_FILE)) {
					Type type = new TypeToken<Map<String, String>>() {
					}.getType();
					Map<String, String> loadedData = GSON.fromJson(reader, type);

					// An empty file makes Gson return null, which leads to the defaults being
					// written over it.
					if (loadedData != null) {
						colonyNames = new TreeMap<>(loadedData);
					} else {
						generateDefaultConfig();
					}
				} catch (Exception e) {
					// A file that cannot be parsed is replaced by the defaults, overwriting its
					// contents.
					generateDefaultConfig();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		isLoaded = true;
	}

	private static void generateDefaultConfig() {
		colonyNames.clear();
		colonyNames.put("1", "Tokyo No. 1");
		colonyNames.put("2", "Tokyo No. 2");
		colonyNames.put("3", "Sendai");
		colonyNames.put("4", "Sakurajima");
		colonyNames.put("5", "Aomori");
		colonyNames.put("6", "Aichi");
		colonyNames.put("7", "Osaka");
		colonyNames.put("8", "Kioto");
		colonyNames.put("9", "Hiroshima");
		colonyNames.put("10", "Shinjuku");
		save();
	}

	public static void save() {
		try {
			if (!CONFIG_FILE.exists())
				CONFIG_FILE.createNewFile();
			try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
				GSON.toJson(colonyNames, writer);
			}
		} catch (IOException e) {
			System.err.println("Error crítico creando el archivo de configuración de colonias: " + e.getMessage());
		}
	}

	/**
	 * Colony 3 with name "Sendai" gives "3: Sendai"; a missing or blank name gives just "3".
	 */
	public static String getDisplayName(int colonyNumber) {
		loadIfNeeded();
		String key = String.valueOf(colonyNumber);
		if (colonyNames.containsKey(key)) {
			String name = colonyNames.get(key);
			if (name != null && !name.trim().isEmpty()) {
				return colonyNumber + ": " + name;
			}
		}
		return key;
	}

	/**
	 * Numeric input is returned as-is even with no matching entry, so "42" yields 42. Otherwise
	 * names are compared trimmed and case-insensitively, so "sendai" yields 3. Entries with
	 * non-numeric keys are skipped, and -1 means no match. Null input throws at trim.
	 */
	public static int getColonyNumberByNameOrId(String input) {
		loadIfNeeded();
		input = input.trim();
		try {
			return Integer.parseInt(input);
		} catch (NumberFormatException e) {
			for (Map.Entry<String, String> entry : colonyNames.entrySet()) {
				if (entry.getValue() != null && entry.getValue().trim().equalsIgnoreCase(input)) {
					try {
						return Integer.parseInt(entry.getKey());
					} catch (NumberFormatException ignored) {
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Clearing the flag makes loadIfNeeded read the file again instead of returning early.
	 */
	public static void reload() {
		isLoaded = false;
		loadIfNeeded();
	}
}
