/*
 * Reloads the plugin's shared YAML configuration at a player's request. Only a player with
 * permission easyheal.easyheal who gives the single argument reloadconfig (any case) succeeds.
 */
package de.obvifen.easyheal.commands;

import de.obvifen.easyheal.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class EasyHealCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
		if (sender instanceof Player) {
			if (sender.hasPermission("easyheal.easyheal") && args.length == 1 && (args[0].equalsIgnoreCase("reloadconfig"))) {
				// Replacing the shared Main.cfg lets later command calls read the new values.
				Main.cfg = YamlConfiguration.loadConfiguration(Main.file);
				sender.sendMessage(prefix + "§eDie Konfiguration wurde erfolgreich neu geladen!");
				return true;
			}
		}
				
		// Console senders and every other argument list end here, and false makes Bukkit show the
		// command's usage.
		return false;
	}

}
