/*
 * Plugin entry point that saves the default config and wires both commands to one handler class.
 */
package fr.elbenex.esthia;

import fr.elbenex.esthia.commands.Commands;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	public void onEnable()
	{
		System.out.println("Plugin ON");
		getConfig().options().copyDefaults();
		saveDefaultConfig();
		// Each command gets its own handler, but both read the same plugin config.
		getCommand("bcreload").setExecutor(new Commands(this));
		getCommand("cbroadcast").setExecutor(new Commands(this));
	}
	
	public void onDisable()
	{
		System.out.println("Plugin OFF");
	}
}
