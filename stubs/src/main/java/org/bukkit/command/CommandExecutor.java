// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
