/*
 * Heals the calling player, or with one argument a named online player, by setting health to 20
 * and food level to 25. Each case is gated by its own permission. All message texts come from the
 * shared configuration, have their '&' color codes translated and are shown after the configured
 * prefix.
 */
package de.obvifen.easyheal.commands;

import de.obvifen.easyheal.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Texts are read on every call, so a configuration reload takes effect without a restart.
		String prefix = Main.cfg.getString("prefix");
		String otherheal = Main.cfg.getString("otherheal");
		String othermessageonheal = Main.cfg.getString("othermessageonheal");
		String noperms = Main.cfg.getString("noperms");
		String notonline = Main.cfg.getString("notonline");
		
		
		if (sender instanceof Player) {
			Player senderplayer = (Player) sender;
			// Two or more arguments fall through to the usage message, sent when false is returned.
			if (args.length == 0) {
				if (senderplayer.hasPermission("EasyHeal.heal")) {
					senderplayer.setHealth(20D);
					senderplayer.setFoodLevel(25);
					senderplayer.sendMessage(
							ChatColor.translateAlternateColorCodes('&', prefix) + 
							ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("selfHeal")));

				} else
					senderplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', noperms));
			} else if (args.length == 1) {
				// The lookup happens before the permission check, and null means no online player
				// matched the name.
				Player targetplayer = Bukkit.getPlayer(args[0]);
				if (senderplayer.hasPermission("EasyHeal.heal.others")) {
					if (targetplayer != null) {
						// The healed player sees the sender's name, and the sender sees the
						// target's name.
						othermessageonheal = othermessageonheal.replace("%player%", sender.getName());
						otherheal = otherheal.replace("%player%", targetplayer.getName());
						
						targetplayer.setHealth(20D);
						targetplayer.setFoodLevel(25);
						targetplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', othermessageonheal));

						senderplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', otherheal));
					} else {
						// The name is echoed as typed, since there is no player object to take it
						// from.
						notonline = notonline.replace("%player%", args[0]);
						senderplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', notonline));
					}

				} else
					senderplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', noperms));

			}

		} else {
			sender.sendMessage("Du musst ein Spieler sein!");
			
		}
		// This result does not depend on the sender type: 0 or 1 arguments give true, while two,
		// such as a and b, give 2 < 2, which is false, so consoles also get the usage.
		return args.length < 2;
	}
	

}
