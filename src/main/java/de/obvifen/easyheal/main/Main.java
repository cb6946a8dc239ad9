/*
 * Bukkit plugin entry point that, on enable, writes the bundled default config if absent, loads a
 * YAML file into static fields other classes can read, and binds four command executors; disabling
 * only logs.
 */
package de.obvifen.easyheal.main;

import de.obvifen.easyheal.commands.EasyHealCommand;
import de.obvifen.easyheal.commands.FeedCommand;
import de.obvifen.easyheal.commands.HealAllCommand;
import de.obvifen.easyheal.commands.HealCommand;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static File file;
	public static FileConfiguration cfg;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		file = new File("plugins/EasyHeal", "config.yml");
		cfg = YamlConfiguration.loadConfiguration(file);
		
		System.out.println("[EasyHeal] Das Plugin wurde erfolgreich geladen!");
		
		
		// All four commands must be declared in plugin.yml, or getCommand returns null.
		this.getCommand("heal").setExecutor(new HealCommand());
		this.getCommand("easyheal").setExecutor(new EasyHealCommand());
		this.getCommand("feed").setExecutor(new FeedCommand());
		this.getCommand("healall").setExecutor(new HealAllCommand());
		
		
	}

	@Override
	public void onDisable() {
		System.out.println("[EasyHeal] Das Plugin wurde erfolgreich entladen!");
	}
}
