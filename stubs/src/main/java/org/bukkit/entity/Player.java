// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	void setHealth(double health);

	void setFoodLevel(int food);
}
