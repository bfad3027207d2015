/*
 * Shared helpers for the commands: parsing and range limits for channel numbers, the prefix shown
 * before radio messages, and translation of ampersand codes into chat colors and styles. Settings
 * are read from the plugin's settings file on each call, so a reload takes effect without
 * rebuilding these objects.
 */
package me.Dortalix.RadioChannels;

import net.md_5.bungee.api.ChatColor;

public class Connections {

    static Main plugin;
 
	public Connections(Main instance){
		plugin = instance;
	}
	
	 public double getChannel(String player){
	    // Unboxes the stored value, so a name with no connection causes a NullPointerException
	    // rather than returning a default.
	    return plugin.connections.get(player);
	 }
	 
	 public boolean isNum(String arg){
		 try {  
			 // Accepts anything Double.parseDouble accepts, including forms like "1e3", except "NaN".
			 if (Double.isNaN(Double.parseDouble(arg))) return false;
			 return true; 
		 } catch(Exception e){  
			 return false;  
		 }
	 }
	 
	 public String format(String player, Double channel){
		 return plugin.format(plugin.cfg.getConfig().getString("radio.format").replace("%name%", player).replace("%channel%", Double.toString(channel)));
	 }
	 
	 /**
	  * Falls back to 1000 when the key is missing, which matches the default written at startup.
	  */
	 public int getMaxChannels(){
		 if (plugin.cfg.getConfig().contains("radio.max-channels")){
			return plugin.cfg.getConfig().getInt("radio.max-channels");
		 } else {
			return 1000;
		 }
	 }
	 
	 /**
	  * Only lowercase hex letters are matched, so a code such as &A stays literal.
	  */
	 public String getColor(String msg){
		 msg = msg.replace("&0", ChatColor.BLACK+"");
		 msg = msg.replace("&1", ChatColor.DARK_BLUE+"");
		 msg = msg.replace("&2", ChatColor.DARK_GREEN+"");
		 msg = msg.replace("&3", ChatColor.DARK_AQUA+"");
		 msg = msg.replace("&4", ChatColor.DARK_RED+"");
		 msg = msg.replace("&5", ChatColor.DARK_PURPLE+"");
		 msg = msg.replace("&6", ChatColor.GOLD+"");
		 msg = msg.replace("&7", ChatColor.GRAY+"");
		 msg = msg.replace("&8", ChatColor.DARK_GRAY+"");
		 msg = msg.replace("&9", ChatColor.BLUE+"");
		 msg = msg.replace("&a", ChatColor.GREEN+"");
		 msg = msg.replace("&b", ChatColor.AQUA+"");
		 msg = msg.replace("&c", ChatColor.RED+"");
		 msg = msg.replace("&d", ChatColor.LIGHT_PURPLE+"");
		 msg = msg.replace("&e", ChatColor.YELLOW+"");
		 msg = msg.replace("&f", ChatColor.WHITE+"");
		 return msg;
	 }
	 
	 public String getFormatting(String msg){
		 if (plugin.cfg.getConfig().getBoolean("radio.formatting.allow&k") == true){
			 msg = msg.replace("&m", ChatColor.STRIKETHROUGH+"");
			 msg = msg.replace("&o", ChatColor.ITALIC+"");
			 msg = msg.replace("&l", ChatColor.BOLD+"");
			 msg = msg.replace("&n", ChatColor.UNDERLINE+"");
			 msg = msg.replace("&r", ChatColor.RESET+"");
			 msg = msg.replace("&k", ChatColor.MAGIC+"");
		 } else if (plugin.cfg.getConfig().getBoolean("radio.formatting.allow&k") == false){
			 msg = msg.replace("&m", ChatColor.STRIKETHROUGH+"");
			 msg = msg.replace("&o", ChatColor.ITALIC+"");
			 msg = msg.replace("&l", ChatColor.BOLD+"");
			 msg = msg.replace("&n", ChatColor.UNDERLINE+"");
			 msg = msg.replace("&r", ChatColor.RESET+"");
		 }
		 return msg;
	 }
	 
	 /**
	  * Scales, rounds half up and scales back: round(12.34567, 3) gives 12345.67, then 12346, then
	  * 12.346. Negative place counts are rejected.
	  */
	 public double round(double value, int places) {
		    if (places < 0) throw new IllegalArgumentException();

		    long factor = (long) Math.pow(10, places);
		    value = value * factor;
		    return (double) Math.round(value) / factor;
	 }	 
}
