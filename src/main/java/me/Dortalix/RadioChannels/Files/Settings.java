/*
 * Wraps one YAML file in the plugin's data folder, parsed at construction and on reloadConfig
 * (dropping unsaved edits) and written by saveConfig, which prints an IOException instead of
 * throwing.
 */
package me.Dortalix.RadioChannels.Files;

import java.io.File;
import java.io.IOException;

import me.Dortalix.RadioChannels.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Settings {

	/**
	 * Static: every constructor call overwrites it for all instances.
	 */
	static Main plugin;
	private File file;
	private FileConfiguration config;

	public Settings(Main instance){
		this(instance, "config.yml");
	}

	protected Settings(Main instance, String name){
		plugin = instance;
		file = new File(plugin.getDataFolder(), name);
		reloadConfig();
	}

	public FileConfiguration getConfig(){
		return config;
	}

	public void saveConfig(){
		try {
			config.save(file);
		} catch (IOException e){
			e.printStackTrace();
		}
	}

	public void reloadConfig(){
		config = YamlConfiguration.loadConfiguration(file);
	}
}
