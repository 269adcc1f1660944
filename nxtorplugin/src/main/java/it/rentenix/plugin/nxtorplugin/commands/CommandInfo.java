/*
 * Sends any sender one multi-line message with the plugin's name, its version and the first listed
 * author, all taken from the plugin description. No permission is checked.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandInfo implements CommandExecutor {
	Main plugin;
	public CommandInfo (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The leading newline puts the block on a fresh line.
		sender.sendMessage("\n"+"§7===============§bNxtorPlugin§7===============\n"
				+ "§7Name: §e" + plugin.getDescription().getName()+'\n'
				+ "§7Version: §e" + plugin.getDescription().getVersion()+'\n'
				+ "§7Author: §e" + plugin.getDescription().getAuthors().get(0)+'\n'
				+ "§7===============§bNxtorPlugin§7===============");
		return true;
	}
}
