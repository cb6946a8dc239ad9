// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-ins in plugins/ and runs console lines from standard input until "stop":
 * "join <player> <health> <food> [permission ...]", "<command> [args]" and
 * "as <player> <command> [args]".
 */
public class StandInServer {
	final Map<String, Player> players = new HashMap<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final List<JavaPlugin> plugins = new ArrayList<>();
	final CommandSender console = new Sender("CONSOLE", null);

	public StandInServer() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.run(line);
		for (JavaPlugin plugin : server.plugins)
			plugin.onDisable();
	}

	/** Reads the plugin.yml that the loader holds, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, properties) -> plugin.commands.put(name, new PluginCommand(properties.get("usage"))));
		commands.putAll(plugin.commands);
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Runs one console line. */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		CommandSender sender = console;
		if (words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new OnlinePlayer(words[1], Double.parseDouble(words[2]),
					Integer.parseInt(words[3]), Arrays.copyOfRange(words, 4, words.length)));
			return;
		}
		if (words[0].equals("as")) {
			sender = Bukkit.getPlayer(words[1]);
			if (sender == null) {
				console.sendMessage("Player " + words[1] + " is not online.");
				return;
			}
			words = Arrays.copyOfRange(words, 2, words.length);
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command: " + words[0]);
		else if ((command.executor == null
				|| !command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
				&& command.usage != null)
			sender.sendMessage(command.usage.replace("<command>", words[0]));
	}

	/** Prints what it is sent; holds the given permission nodes, case ignored, or every node when given null. */
	static class Sender implements CommandSender {
		final String name;
		final List<String> permissions;

		Sender(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String node) {
			return permissions == null || permissions.stream().anyMatch(held -> held.equals("*") || held.equalsIgnoreCase(node));
		}

		public String getName() {
			return name;
		}
	}

	static class OnlinePlayer extends Sender implements Player {
		double health;
		int food;

		OnlinePlayer(String name, double health, int food, String[] permissions) {
			super(name, Arrays.asList(permissions));
			this.health = health;
			this.food = food;
		}

		public void setHealth(double health) {
			this.health = health;
			// Unlike Bukkit, which rejects health below zero or above the maximum and sends
			// nothing to the player, this stub takes any value and prints it as a chat line, which
			// the tests read.
			sendMessage("health " + health);
		}

		public void setFoodLevel(int food) {
			this.food = food;
			// Bukkit sends no message on a food change; this stub prints the new level.
			sendMessage("food " + food);
		}
	}
}
