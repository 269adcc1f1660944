/*
 * Opens a named online player's inventory for the sending player. The sender must be a player with
 * the invsee permission. Only the first argument is read.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandInvsee implements CommandExecutor {
	Main plugin;
	public CommandInvsee (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String specifies_a_player = plugin.getConfig().getString("Specifies_a_Player").replace('&', '§');
		String offline_player_invsee = plugin.getConfig().getString("Offline_Player_Invsee").replace('&', '§');
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(prefix + not_player);
			return true;
		}
		Player player = (Player) sender;
		if(!player.hasPermission("invsee.nxtorplugin")) {
			player.sendMessage(prefix + not_permissions);
			return true;
		}
		if(args.length == 0) {
			player.sendMessage(prefix + specifies_a_player);
			return true;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			// The placeholder here is %target%, and it gets the name as typed.
			player.sendMessage(prefix + offline_player_invsee.replace("%target%", args[0]));
			return true;
		}
		// This opens the same inventory object the target uses, so the view shows their hand and
		// helmet as they are.
		player.openInventory(target.getInventory());
		return true;
	}
}
