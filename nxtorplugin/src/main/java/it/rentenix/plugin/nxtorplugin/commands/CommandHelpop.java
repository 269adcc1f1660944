/*
 * Sends a help message from any sender, the console and players without permissions included, to
 * each online player holding the helpop see permission, then confirms to the sender.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHelpop implements CommandExecutor {
	Main plugin;
	public CommandHelpop (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String wrong_use_helpop = plugin.getConfig().getString("Wrong_Use_Helpop").replace('&', '§');
		String helpop_message = plugin.getConfig().getString("Helpop_Message").replace('&', '§');
		String helpop_sent = plugin.getConfig().getString("Helpop_Sent").replace('&', '§');
		
		if(args.length == 0) {
			sender.sendMessage(prefix + wrong_use_helpop);
			return true;
		}
		String msg = String.join(" ", args);
		for(Player staff : Bukkit.getOnlinePlayers()) {
			// A sender who holds this permission also gets their own relayed line.
			if(staff.hasPermission("helpop.see.nxtorplugin")) {
				staff.sendMessage(prefix + helpop_message.replace("%player%", sender.getName()).replace("%msg%", msg));
			}
		}
		sender.sendMessage(prefix + helpop_sent);
		return true;
	}
}
