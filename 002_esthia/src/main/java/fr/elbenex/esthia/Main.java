/*
 * Bukkit plugin entry point that writes the default config and binds both commands to handlers
 * reading settings through this plugin's configuration.
 */
package fr.elbenex.esthia;

import fr.elbenex.esthia.commands.Commands;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener 
{
    
	@Override
	public void onEnable() 
	{
		System.out.println(ChatColor.GREEN + "Plugin ON");
		getConfig().options().copyDefaults();
		// Writes the bundled config.yml only when no config file exists yet.
		saveDefaultConfig();
		getCommand("bcreload").setExecutor(new Commands(this));
		getCommand("cbroadcast").setExecutor(new Commands(this));
	}

   
    @Override
    public void onDisable() 
    {
       System.out.println("Plugin OFF");     
    }
}
