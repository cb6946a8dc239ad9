// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** Reads a YAML file; a missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> values = new Yaml().load(in);
			if (values != null)
				config.values.putAll(values);
		} catch (IOException e) {
			// Left empty, as for a missing file.
		}
		return config;
	}
}
