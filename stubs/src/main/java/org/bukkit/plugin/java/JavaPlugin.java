// Stand-in for the Bukkit API's JavaPlugin, with the server's part that loads a plugin and keeps its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private String defaultConfig;
	private Path configFile;
	private Config config;

	public static JavaPlugin load(String jar) throws Exception {
		Path path = Path.of(jar).toAbsolutePath();
		URLClassLoader loader = new URLClassLoader(new URL[] {path.toUri().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(read(loader.findResource("plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.defaultConfig = read(loader.findResource("config.yml"));
		plugin.configFile = path.resolveSibling(description.get("name") + "/config.yml");
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, keys) -> {
			Command command = new Command(name);
			plugin.commands.put(name, command);
			if (keys != null) {
				keys.getOrDefault("aliases", List.of()).forEach(alias -> plugin.commands.put(alias, command));
			}
		});
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Config getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, this keeps no jar defaults under an existing file, so a key missing from
		// the edited file reads as null.
		config = new Yaml().loadAs(Files.exists(configFile) ? io(() -> Files.readString(configFile)) : defaultConfig, Config.class);
	}

	public void saveDefaultConfig() {
		if (Files.notExists(configFile)) {
			io(() -> Files.createDirectories(configFile.getParent()));
			io(() -> Files.writeString(configFile, defaultConfig));
		}
	}

	private static String read(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	private static <T> T io(Callable<T> call) {
		try {
			return call.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static class Config extends HashMap<String, Object> {
		public Config options() {
			return this;
		}

		public boolean copyDefaults() {
			return false;
		}

		/**
		 * Unlike Bukkit, this does not split the path at dots into sections; it looks the whole
		 * path up as one key.
		 */
		public String getString(String path) {
			return Objects.toString(get(path), null);
		}
	}
}
