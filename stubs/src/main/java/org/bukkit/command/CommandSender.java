// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);

	String getName();
}
