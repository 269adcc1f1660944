/*
 * Sends every argument, joined with single spaces, to the whole server inside the configured
 * Broadcast_Message template, after checking the broadcast permission.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandBroadcast implements CommandExecutor {
	Main plugin;
	public CommandBroadcast (Main plugin) {
		this.plugin = plugin;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String wrong_use_broadcast = plugin.getConfig().getString("Wrong_Use_Broadcast").replace('&', '§');
		String broadcast_message = plugin.getConfig().getString("Broadcast_Message").replace('&', '§');
		
		// Labels other than broadcast return false, which makes Bukkit show the command's usage
		// text.
		if(label.equalsIgnoreCase("broadcast")) {
			
			if(!sender.hasPermission("broadcast.nxtorplugin")) {
				sender.sendMessage(prefix + not_permissions);
				
			}
			else {
				
				// With no words there is nothing to send, so only the usage message goes back.
				if(args.length == 0) {
					sender.sendMessage(prefix + wrong_use_broadcast);
					return true;
				}
				else {
					if(!args.equals(0)) {
						String msg = "";
				        for (String part : args) {
				            if(msg != "") msg += " ";
				            msg += part;
				        }
				        
				        // The second & replacement converts colour codes typed by the sender, so
				        // /broadcast &aHi shows Hi in green.
				        Bukkit.broadcastMessage(broadcast_message.replace("%msg%", msg).replace('&', '§'));
					}
				}
				
			}
		
		return true;
	}
	
	return false;
}
}
