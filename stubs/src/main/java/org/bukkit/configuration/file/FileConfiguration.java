// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public abstract class FileConfiguration {
	protected final Map<String, Object> values = new HashMap<>();

	/** The value at a top-level key as text, or null when the key is missing. */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
