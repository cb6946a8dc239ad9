// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

/** The base of a plug-in's main class; the server fills in its data folder and commands. */
public abstract class JavaPlugin {
	public File dataFolder;
	public final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Copies the jar's config.yml into the data folder, unless one is there already. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The command declared in plugin.yml, else null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
