// Stand-in for the Bukkit API (not the real server): only what RadioChannels and its host need.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Collection<Player> getOnlinePlayers(){
		return server.getOnlinePlayers();
	}
}
