// Stand-in for the Bukkit API (not the real server): only what RadioChannels and its host need.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
