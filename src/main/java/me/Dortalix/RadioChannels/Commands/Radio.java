/*
 * Sends a radio message to every online player tuned to the sender's channel and, when logging is
 * enabled, appends a color-stripped, timestamped copy to the log file. The sender's color and
 * formatting codes are converted first if the sender has the matching permissions. With no
 * arguments the command instead shows the sender's current channel. Channels are read from the
 * shared connections map that the connect command fills.
 */
package me.Dortalix.RadioChannels.Commands;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.Dortalix.RadioChannels.Connections;
import me.Dortalix.RadioChannels.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Radio implements CommandExecutor {
	
	public Connections c;
	static Main plugin;
 
	public Radio(Main instance){
		plugin = instance;
		c = new Connections(plugin);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		
		if (cmdL.equalsIgnoreCase("radio") || cmdL.equalsIgnoreCase("ra")){

			Date now = new Date();
			// The timestamp pattern comes from log.date-format and is built before the sender
			// checks, so it is parsed on every use of the command.
			SimpleDateFormat f = new SimpleDateFormat(plugin.cfg.getConfig().getString("log.date-format"));
			if (!(sender instanceof Player)){
				sender.sendMessage(ChatColor.DARK_RED + "Only players can send radio messages!");
				return true;
			}
			Player player = (Player) sender;
			if (player.hasPermission("radio.chat")){
				if (plugin.connections.containsKey(player.getName())){
					double channel = plugin.connections.get(player.getName());
					if (args.length <= 0){
						for (String m : plugin.cfg.getConfig().getStringList("messages.radio-info")){
							player.sendMessage(plugin.format(m.replace("%channel%", Double.toString(channel)).replace("%name%", player.getName())));
						}
						return true;
					} else if(args.length > 0){
						String msg = "";
						// Each argument is followed by one space, leaving a trailing space, so the
						// arguments "hi" and "there" become "hi there ".
						for (int i = 0; i<args.length; i++) {
							msg += args[i] + " ";
						}
						if (player.hasPermission("radio.usecolor")){
							msg = c.getColor(msg);
						}
						if (player.hasPermission("radio.useformatting")){
							msg = c.getFormatting(msg);
						}
						String format = c.format(player.getName(), channel);
						for(Player on : Bukkit.getOnlinePlayers()){
							if (plugin.connections.containsKey(on.getName())){
								// Exact equality works because every stored channel was rounded to
								// three decimals the same way when the player joined.
								if (plugin.connections.get(on.getName()) == channel){
									on.sendMessage(format + " " + msg);
								}
							}
						}
						if (plugin.cfg.getConfig().getBoolean("log.enabled") == true){
							List<String> log = new ArrayList<String>();
							if (plugin.log.getConfig().contains("log")){
								log = plugin.log.getConfig().getStringList("log");
								// stripColor removes the section-sign color codes so the log holds
								// plain text; the existing log list is extended and written back
								// whole.
								log.add(ChatColor.stripColor("[" + f.format(now) + "]" + format + " " + msg));
								plugin.log.getConfig().set("log", log);
								plugin.log.saveConfig();
								return true;
							} else {
								log.add(ChatColor.stripColor("[" + f.format(now) + "]" + format + " " + msg));
								plugin.log.getConfig().set("log", log);
								plugin.log.saveConfig();
							}
						}
						return true;
					} 
				} else  {
					player.sendMessage(plugin.format(plugin.cfg.getConfig().getString("messages.not-in-channel")));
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
