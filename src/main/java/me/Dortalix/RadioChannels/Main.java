/*
 * Plugin entry point that owns the state shared by every command: the map from player name to
 * current channel, the settings and log files, and the default checker. Enabling creates the files
 * first, registers the quit listener, writes missing defaults and then binds the command
 * executors, so defaults exist before any command reads them.
 */
package me.Dortalix.RadioChannels;

import java.util.HashMap;

import me.Dortalix.RadioChannels.Commands.Channel;
import me.Dortalix.RadioChannels.Commands.Connect;
import me.Dortalix.RadioChannels.Commands.Radio;
import me.Dortalix.RadioChannels.Files.Logs;
import me.Dortalix.RadioChannels.Files.Settings;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Values are channels already rounded to three decimals; entries are added by connect and
	 * removed on quit or disable.
	 */
	public HashMap<String, Double> connections = new HashMap<String, Double>();
	public Settings cfg;
	public Logs log;
	public Debug debug;
	
	public void onEnable(){
		this.cfg = new Settings(this);
		this.log = new Logs(this);
		this.debug = new Debug(this);
        PluginManager pm = getServer().getPluginManager(); 
        pm.registerEvents(new Quit(this), this);            
        this.getServer().getPluginManager().registerEvents(this, this);
        debug.check();
        registerCmds();
	}
	
	public void onDisable(){
		connections.clear();
	}
	
	public void registerCmds(){
		getCommand("radio").setExecutor(new Radio(this));
		getCommand("ra").setExecutor(new Radio(this));
		getCommand("connect").setExecutor(new Connect(this));
		getCommand("rc").setExecutor(new Channel(this));
		getCommand("radiochannels").setExecutor(new Channel(this));
		getCommand("radiochannel").setExecutor(new Channel(this));
	}

	public String format(String msg){
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
}
