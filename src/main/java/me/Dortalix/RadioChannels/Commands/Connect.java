/*
 * Tunes a player to a radio channel. The first argument must parse as a number from 0 to the
 * configured maximum; it is then rounded to three decimals and stored under the player's name in
 * the plugin's shared connections map, which the radio command reads to route messages. Console
 * senders are refused, and replies come from configurable messages.
 */
package me.Dortalix.RadioChannels.Commands;

import java.util.ArrayList;
import java.util.List;

import me.Dortalix.RadioChannels.Connections;
import me.Dortalix.RadioChannels.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Connect implements CommandExecutor {

    public Connections c;
    static Main plugin;
 
	public Connect(Main instance){
		plugin = instance;
		c = new Connections(plugin);
	}
	
	List<String> names = new ArrayList<String>();
	/**
	 * Holds the last parsed channel; as an instance field it is shared by every call on this
	 * executor.
	 */
	double num;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		
		if (cmdL.equalsIgnoreCase("connect")){
			if (!(sender instanceof Player)){
				sender.sendMessage(ChatColor.DARK_RED + "Only players can join radio channels!");
				return true;
			}
			Player player = (Player) sender;
			if (player.hasPermission("radio.connect")){	
				if (args.length == 0){
					for (String msg : plugin.cfg.getConfig().getStringList("messages.connect-usage")){
					  player.sendMessage(plugin.format(msg));
					}
					return true;
				} else if (args.length >= 1){
					if (!c.isNum(args[0])){
						player.sendMessage(plugin.format(plugin.cfg.getConfig().getString("messages.not-a-number")));
						return true;							
					}
					num = Double.parseDouble(args[0]);
					int max = c.getMaxChannels();
					// The bounds are inclusive and are checked before rounding. With a maximum of
					// 1000, the input 1000.0004 is rejected, while 999.9996 passes and is stored
					// as 1000.0.
					if (num < 0 || num > max){
						player.sendMessage(plugin.format(plugin.cfg.getConfig().getString("messages.not-a-channel")));
						return true;
					}
					num = c.round(num, 3);
					plugin.connections.put(player.getName(), num);
					player.sendMessage(plugin.format(plugin.cfg.getConfig().getString("messages.channel-joined").replace("%channel%", Double.toString(num))));
					return true;
				}
			} else {
				player.sendMessage(plugin.format(plugin.cfg.getConfig().getString("messages.no-permission")));
				return true;
			}
		}
		return false;
	}     

}
