/*
 * Lets holders of the clearchat permission clear the chat by passing a count of 100 and the
 * sender's name to Main.ClearChatPlayers. The console can use it as well, because only the name is
 * passed.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandClearChat implements CommandExecutor {
	Main plugin;
	public CommandClearChat (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		
		if(!sender.hasPermission("clearchat.nxtorplugin")) {
			sender.sendMessage(prefix + not_permissions);
			return true;
		}
		plugin.ClearChatPlayers(100, sender.getName());
		return true;
	}
}
