/*
 * Handles the rc, radiochannels and radiochannel aliases. A sender with the radio.reload
 * permission reloads the settings file with "reload" or "rl", and gets a usage hint for any other
 * argument or for none.
 */
package me.Dortalix.RadioChannels.Commands;

import me.Dortalix.RadioChannels.Connections;
import me.Dortalix.RadioChannels.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Channel implements CommandExecutor {

    public Connections c;
    static Main plugin;
 
	public Channel(Main instance){
		plugin = instance;
		c = new Connections(plugin);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		
		if (cmdL.equalsIgnoreCase("rc") || cmdL.equalsIgnoreCase("radiochannels") || cmdL.equalsIgnoreCase("radiochannel")){
			// Without radio.reload the method falls through and returns false, so the server shows
			// the command's usage text instead.
			if (sender.hasPermission("radio.reload")){
				if (args.length == 0){
					sender.sendMessage(ChatColor.GOLD + "Try, /rc reload");
					return true;
				} else if (args.length >= 1){
					if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
						sender.sendMessage(ChatColor.GOLD + "RadioChannels has been reloaded!");
						plugin.cfg.reloadConfig();
						return true;
					} else {
						sender.sendMessage(ChatColor.GOLD + "Try, /rc reload");
						return true;
					}
				}
			}
		}
		return false;
	}     
	
}
