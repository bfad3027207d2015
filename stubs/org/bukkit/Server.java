// Stand-in for the Bukkit API (not the real server): only what RadioChannels and its host need.
// The host's part: loads the plug-in named by plugin.yml into plugins/<name>/, then reads typed
// lines (join, quit, commands, stop) from standard input, as the README shows.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PrintStream out;
	private final CommandSender console;
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) throws Exception {
		Bukkit.server = this;
		this.out = out;
		console = new CommandSender(){
			public void sendMessage(String message){ out.println("CONSOLE: " + message); }
			public boolean hasPermission(String permission){ return true; }
			public String getName(){ return "CONSOLE"; }
		};
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")){
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> e : entries.entrySet()){
			Object usage = e.getValue() == null ? null : e.getValue().get("usage");
			// Only the usage is read: aliases and permission in plugin.yml are ignored, where
			// Bukkit registers aliases and checks the permission before the executor.
			commands.put(e.getKey().toLowerCase(), new Command(usage == null ? null : usage.toString()));
		}
		String name = description.get("name").toString();
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, name));
		pluginManager.addPlugin(name, plugin);
		plugin.onEnable();
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers(){
		return players.values();
	}

	public Command getPluginCommand(String name){
		return commands.get(name.toLowerCase());
	}

	/** One typed line: "join NAME [PERMISSION ...]", "quit NAME", "NAME /command args" or "/command args". */
	public void type(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join") && words.length > 1){
			players.put(words[1], new Player(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length)), out));
		} else if (words[0].equals("quit") && words.length > 1 && players.containsKey(words[1])){
			pluginManager.callEvent(new PlayerQuitEvent(players.get(words[1])));
			players.remove(words[1]);
		} else if (words[0].startsWith("/")){
			dispatch(console, words, 0);
		} else if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])){
			dispatch(players.get(words[0]), words, 1);
		} else {
			out.println("Not understood: " + line);
		}
	}

	private void dispatch(CommandSender sender, String[] words, int at){
		String label = words[at].substring(1);
		Command command = getPluginCommand(label);
		// A command with no executor counts as unknown here, whereas a Bukkit plugin command falls
		// back to its plugin's onCommand.
		if (command == null || command.getExecutor() == null){
			sender.sendMessage("Unknown command: /" + label);
			return;
		}
		String[] args = Arrays.copyOfRange(words, at + 1, words.length);
		if (!command.getExecutor().onCommand(sender, command, label, args) && command.getUsage() != null){
			for (String usage : command.getUsage().replace("<command>", label).split("\n")){
				sender.sendMessage(usage);
			}
		}
	}

	public void stop(){
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			if (!line.isBlank()) server.type(line);
		}
		server.stop();
	}
}
