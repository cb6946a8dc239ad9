// Stand-in for the Minecraft server and its Bukkit API, written for this project; not the real thing.
package org.bukkit.command;

/** A command that a plug-in declares in its plugin.yml. */
public class PluginCommand extends Command {
	public final String usage;
	public CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
