// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	static StandInServer server;

	/** The online player of that name, case ignored, else null. */
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}
}
