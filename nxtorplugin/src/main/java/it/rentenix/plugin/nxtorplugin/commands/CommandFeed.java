/*
 * Refills hunger to the full level of 20, either for the player running feed or, with a name
 * argument, for another online player, and tells both sides. Only players can use it: console
 * senders are turned away before anything else, and a missing feed.nxtorplugin permission stops it
 * with a message.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFeed implements CommandExecutor {
		Main plugin;
		public void OnEnable(){        
		    plugin.getConfig().options().copyDefaults(true); 
		    plugin.saveDefaultConfig();
		  }
		 
		public CommandFeed (Main plugin) {
			this.plugin = plugin;
		}
		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			
			String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
			String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
			String feed_message = plugin.getConfig().getString("Feed_Message").replace('&', '§');
			String player_not_found = plugin.getConfig().getString("Player_Not_Found2").replace('&', '§');
			String feed_message_target = plugin.getConfig().getString("Feed_Message_Target").replace('&', '§');
			String feed_message_sender = plugin.getConfig().getString("Feed_Message_Sender").replace('&', '§');
			
			// This runs before the command name check, so a console sender gets Not_Player for any
			// command routed here.
			if (!(sender instanceof Player) ) {
				sender.sendMessage(prefix + not_player);
				return true;
			}
			
			Player player = (Player) sender;
			
			//Feed
			if(cmd.getName().equalsIgnoreCase("feed")) {
				if (!player.hasPermission("feed.nxtorplugin")) {
					String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
					player.sendMessage(prefix + not_permissions);
					return true;
				}
				// With no arguments the sender feeds themself; only the food level is set, and
				// saturation is left as it was.
				if (player.hasPermission("feed.nxtorplugin") && args.length == 0) {
					
					player.setFoodLevel(20);
					player.sendMessage(prefix + feed_message);
					return true;
				}
				else {
					
					
					// Any extra words after the name are ignored.
					Player target = Bukkit.getServer().getPlayer(args[0]);

					if(target == null) {
						// The not-found text comes from Player_Not_Found2 with the %player%
						// placeholder, a different key and placeholder from the fake-op command.
						player.sendMessage(prefix + player_not_found.replace("%player%", args[0]));
						return true;
					}

					target.setFoodLevel(20);
					target.sendMessage(prefix + feed_message_target.replace("%admin%", player.getName()));
					player.sendMessage(prefix + feed_message_sender.replace("%target%", target.getName()));
					return true;
				}
			}
			
			return false;
		}

	}
