/*
 * Reads and saves logs.yml in the plugin's data folder through Settings.
 */
package me.Dortalix.RadioChannels.Files;

import me.Dortalix.RadioChannels.Main;

public class Logs extends Settings {

	public Logs(Main instance){
		super(instance, "logs.yml");
	}
}
