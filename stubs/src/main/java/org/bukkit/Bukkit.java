// Stand-in for the Bukkit API's Bukkit, and the server: enables a plugin, runs the commands typed, then disables it.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static final CommandSender console = message -> System.out.println(message);
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start(args);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Bukkit::dispatch);
		plugin.onDisable();
	}

	public static void start(String... args) throws Exception {
		players.clear();
		for (int i = 1; i < args.length; i++) {
			players.put(args[i], new Player(args[i], true));
		}
		plugin = JavaPlugin.load(args[0]);
	}

	public static void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length > 1) {
			CommandSender sender = words[0].equals("console") ? console : players.computeIfAbsent(words[0], name -> new Player(name, false));
			Command command = plugin.getCommand(words[1]);
			if (command == null) {
				sender.sendMessage("Unknown command: " + words[1]);
			} else {
				command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}

	/**
	 * Unlike Bukkit, whose broadcastMessage returns the number of recipients, this returns nothing
	 * and reaches the console and every player that has sent a command, operator or not.
	 */
	public static void broadcastMessage(String message) {
		console.sendMessage(message);
		players.values().forEach(player -> player.sendMessage(message));
	}
}
