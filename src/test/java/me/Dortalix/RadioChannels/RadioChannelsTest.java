/*
 * Starts the RadioChannels plug-in on the host Server in a temporary plugins folder, types lines
 * as players or console and compares what each sender got, one printed line per message led by the
 * sender's name. type clears the shared output first, so each call returns only its own lines;
 * files under plugins/RadioChannels are read back to check seeding and logging.
 */
package me.Dortalix.RadioChannels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server, as typed lines, and reads what each sender got. */
class RadioChannelsTest {

	/**
	 * JUnit gives each test a new empty folder, so no config or log carries over.
	 */
	@TempDir
	File plugins;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	void start() throws Exception {
		// The constructor enables the plug-in at once, so files written before start are what it
		// finds.
		server = new Server(plugins, new PrintStream(printed, true, StandardCharsets.UTF_8));
	}

	List<String> type(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) server.type(line);
		return printed.toString(StandardCharsets.UTF_8).lines().toList();
	}

	Path file(String name){
		return plugins.toPath().resolve("RadioChannels").resolve(name);
	}

	void editConfig(String from, String to) throws Exception {
		// Replaces every occurrence in the file text; tests then type /rc reload.
		Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace(from, to));
	}

	static String c(String text){
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	@Test
	void enableSeedsOnlyMissingSections() throws Exception {
		Files.createDirectories(file("config.yml").getParent());
		Files.writeString(file("config.yml"), "radio:\n  format: '[R%channel%] %name%'\n");
		start();
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml").toFile());
		assertEquals("[R%channel%] %name%", config.getString("radio.format"));
		// The existing radio section keeps only its own keys, while the missing log and messages
		// sections are added.
		assertFalse(config.contains("radio.max-channels"));
		assertTrue(config.getBoolean("log.enabled"));
		assertEquals("&cYou are not in any channels!", config.getString("messages.not-in-channel"));
		// Without radio.max-channels the highest channel is 1000.
		assertEquals(List.of(c("Alice: &6You tuned to channel &51000.0!"), c("Alice: &cToo much static, cannot find channel."), "Alice: [R1000.0] Alice hi "),
				type("join Alice radio.connect radio.chat", "Alice /connect 1000", "Alice /connect 1000.5", "Alice /radio hi"));
	}

	@Test
	void connectTunesWithinRangeRoundedHalfUp() throws Exception {
		start();
		// 0.0625 lies exactly halfway yet shows as 0.063, so rounding is half up; 1e3 parses as
		// 1000.0.
		assertEquals(List.of(c("Alice: &6You tuned to channel &50.063!"), c("Alice: &6You tuned to channel &51000.0!")),
				type("join Alice radio.connect", "Alice /connect 0.0625", "Alice /connect 1e3"));
		// A bare /connect prints help, five and NaN are not channels, 1001 and -1 are out of
		// range.
		assertEquals(List.of(c("Alice: &dConnect up to 1000 different channels!"), c("Alice: &d/&7connect <channel>"),
				c("Alice: &cThat is not a radio channel!"), c("Alice: &cThat is not a radio channel!"), c("Alice: &cToo much static, cannot find channel."), c("Alice: &cToo much static, cannot find channel.")),
				type("Alice /connect", "Alice /connect five", "Alice /connect NaN", "Alice /connect 1001", "Alice /connect -1"));
		assertEquals(List.of(c("CONSOLE: &4Only players can join radio channels!"), c("Bob: &cYou do not have permission to do this.")),
				type("/connect 5", "join Bob", "Bob /connect 5"));
		Connections connections = new Connections((Main) server.getPluginManager().getPlugin("RadioChannels"));
		assertThrows(IllegalArgumentException.class, () -> connections.round(1, -1));
	}

	@Test
	void radioReachesTheChannelAndIsLogged() throws Exception {
		start();
		// Only Alice may colour and format; Bob's 5.0000 is the same channel 5.0, and Carol on 6
		// hears nothing.
		type("join Alice radio.connect radio.chat radio.usecolor radio.useformatting", "join Bob radio.connect radio.chat", "join Carol radio.connect radio.chat",
				"Alice /connect 5", "Bob /connect 5.0000", "Carol /connect 6");
		// The message arrives after one space and ends in another, hence the spaces at both ends.
		String alice = c("&6[Radio][5.0] Alice &l>> &5&o") + " " + c("&ahi &lbold &kmagic") + " ";
		assertEquals(List.of("Alice: " + alice, "Bob: " + alice), type("Alice /radio &ahi &lbold &kmagic"));
		// Without radio.usecolor Bob's &a stays literal.
		String bob = c("&6[Radio][5.0] Bob &l>> &5&o") + " &ahi ";
		assertEquals(List.of("Alice: " + bob, "Bob: " + bob), type("Bob /ra &ahi"));
		// A bare /radio shows the channel; Dave has none, Eve lacks radio.chat, the console cannot
		// chat.
		assertEquals(List.of(c("Alice: &6&lRadio:"), c("Alice: &5You are currently connected to 5.0"), c("Dave: &cYou are not in any channels!"),
				c("Eve: &cYou do not have permission to do this."), c("CONSOLE: &4Only players can send radio messages!")),
				type("Alice /radio", "join Dave radio.chat", "Dave /radio hi", "join Eve", "Eve /radio hi", "/radio hi"));
		List<String> log = YamlConfiguration.loadConfiguration(file("logs.yml").toFile()).getStringList("log");
		assertEquals(2, log.size());
		// An entry is the bracketed date and time followed by the line with Alice's colour codes
		// removed; Bob's untranslated &a stays as typed.
		assertTrue(log.get(0).matches("\\[\\d\\d/\\d\\d/\\d{4} - \\d\\d/\\d\\d/\\d\\d\\]\\[Radio\\]\\[5\\.0\\] Alice >>  hi bold magic "), log.get(0));
		assertTrue(log.get(1).endsWith("][Radio][5.0] Bob >>  &ahi "), log.get(1));

		editConfig("enabled: true", "enabled: false");
		// Forbids &k alone, so after reload Alice's &l still works while &kx stays literal.
		editConfig("allow&k: true", "allow&k: false");
		type("/rc reload");
		assertEquals("Alice: " + c("&6[Radio][5.0] Alice &l>> &5&o") + " " + c("&l") + "&kx ", type("Alice /radio &l&kx").get(0));
		// With log.enabled false the new message adds no entry.
		assertEquals(2, YamlConfiguration.loadConfiguration(file("logs.yml").toFile()).getStringList("log").size());
	}

	@Test
	void reloadReadsTheEditedSettings() throws Exception {
		start();
		editConfig("&6[Radio][%channel%] %name% &l>> &5&o", "<%name% on %channel%>");
		String reloaded = c("CONSOLE: &6RadioChannels has been reloaded!"), hint = c("CONSOLE: &6Try, /rc reload");
		assertEquals(List.of(reloaded, c("Alice: &6You tuned to channel &55.0!"), "Alice: <Alice on 5.0> hi "),
				type("/rc reload", "join Alice radio.connect radio.chat", "Alice /connect 5", "Alice /radio hi"));
		// rl also reloads, a bare /rc or other argument gives the hint, and Alice's refused reload
		// makes the host print the usage under her label.
		assertEquals(List.of(reloaded, hint, hint, "Alice: /radiochannel reload"),
				type("/radiochannels rl", "/rc", "/radiochannel now", "Alice /radiochannel reload"));
	}

	@Test
	void quitDropsTheChannel() throws Exception {
		start();
		// After quit and rejoin Alice is in no channel, so quitting dropped her tuning.
		assertEquals(List.of(c("Alice: &6You tuned to channel &55.0!"), c("Alice: &cYou are not in any channels!")),
				type("join Alice radio.connect radio.chat", "Alice /connect 5", "quit Alice", "join Alice radio.chat", "Alice /radio hi"));
	}

	@Test
	void disableClearsEveryChannel() throws Exception {
		start();
		type("join Alice radio.connect", "Alice /connect 5");
		Main main = (Main) server.getPluginManager().getPlugin("RadioChannels");
		assertEquals(1, main.connections.size());
		server.stop();
		assertTrue(main.connections.isEmpty());
	}
}
