/*
 * Handles the cbroadcast and bcreload commands: cbroadcast joins its arguments into one message
 * and broadcasts it to the server behind the configured prefix, and bcreload re-reads the config
 * file so a changed prefix applies to later broadcasts. Players need both the bc.use and bc.reload
 * permissions for either command, while the console or any other non-player sender runs them with
 * no check.
 */
package fr.elbenex.esthia.commands;

import fr.elbenex.esthia.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	
	private Main main;
	
	public Commands(Main main)
	{
		this.main = main;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {
			Player player = (Player) sender;
			String prefix = main.getConfig().getString("prefix");
			
			// Both permissions are required for either command, not one per command.
			if(player.hasPermission("bc.use") && player.hasPermission("bc.reload")) {
			if(cmd.getName().equals("cbroadcast")) {
				if(args.length == 0) {
					player.sendMessage("Don't forget ! /bc message");
				}
				if (args.length >= 1) {
					StringBuilder bc = new StringBuilder();
					// Each argument gets a trailing space, so args [Hi, &aall] become "Hi &aall "
					// before the '&' codes are turned into colors.
					for(String part : args) {
						bc.append(part + " ");
					}
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " "
							+ ChatColor.translateAlternateColorCodes('&', bc.toString()));
				}
			}
				if(cmd.getName().equals("bcreload")) {
				player.sendMessage(ChatColor.GREEN + "The plugin has been reloaded.");
				main.reloadConfig();
				}
			} else {
				player.sendMessage(ChatColor.DARK_RED + "You are not allowed to use this command !");
					
				}
			}
		
		// Non-player senders take the same paths without any permission check.
		if (!(sender instanceof Player)) {
			String prefix = main.getConfig().getString("prefix");
			
			if(cmd.getName().equals("cbroadcast")) {
				if(args.length == 0) {
					sender.sendMessage("Don't forget ! /bc message");
				}
				if (args.length >= 1) {
					StringBuilder bc = new StringBuilder();
					for(String part : args) {
						bc.append(part + " ");
					}
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " "
							+ ChatColor.translateAlternateColorCodes('&', bc.toString()));
				}
					}
				
			
				if(cmd.getName().equals("bcreload")) {
				sender.sendMessage(ChatColor.GREEN + "The plugin has been reloaded.");
				main.reloadConfig();
				}
			}
		
		// Returning false makes Bukkit also send the command's usage text to the sender.
		return false;
	}
}
