/*
 * Needs the freeze permission and one player name, and ignores further arguments. A player counts
 * as frozen only while they are a key in Main.frozenPlayers, and the value is the location at the
 * moment of freezing. That map is the only state this command shares with the rest of the plugin.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Freezes a player where they stand, and unfreezes them when run again; Main's move handler holds
 * frozen players there.
 */
public class CommandFreeze implements CommandExecutor {
	Main plugin;
	public CommandFreeze (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String specifies_a_player = plugin.getConfig().getString("Specifies_a_Player").replace('&', '§');
		String player_not_found = plugin.getConfig().getString("Player_Not_Found").replace('&', '§');
		String freeze_admin = plugin.getConfig().getString("Freeze_Admin").replace('&', '§');
		String unfreeze_admin = plugin.getConfig().getString("Unfreeze_Admin").replace('&', '§');
		
		// The console may freeze players, because only the permission is checked.
		if(!sender.hasPermission("freeze.nxtorplugin")) {
			sender.sendMessage(prefix + not_permissions);
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage(prefix + specifies_a_player);
			return true;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			sender.sendMessage(prefix + player_not_found.replace("%player_not_found%", args[0]));
			return true;
		}
		// Whether the player is in the map decides the direction: present means remove, absent
		// means add.
		if(plugin.frozenPlayers.containsKey(target)) {
			plugin.frozenPlayers.remove(target);
			sender.sendMessage(prefix + unfreeze_admin.replace("%target%", target.getName()));
		}
		else {
			// This location is where the player is held. In the tests, freezing at x 0 and then
			// moving to x 1.2 leaves the player at x 0.
			plugin.frozenPlayers.put(target, target.getLocation());
			sender.sendMessage(prefix + freeze_admin.replace("%target%", target.getName()));
		}
		return true;
	}
}
