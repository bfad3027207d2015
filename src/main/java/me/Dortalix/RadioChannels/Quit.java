/*
 * Removes a player's channel entry when they leave, so the map keeps no stale names and a
 * returning player must reconnect.
 */
package me.Dortalix.RadioChannels;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {

	static Main plugin;
	public Quit(Main instance){
		plugin = instance;
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		if (plugin.connections.containsKey(e.getPlayer().getName())){
			plugin.connections.remove(e.getPlayer().getName());
		}
	}
}
