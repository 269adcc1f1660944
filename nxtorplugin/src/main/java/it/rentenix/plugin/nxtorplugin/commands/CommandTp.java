/*
 * Teleports the sending player to a named online player and confirms with the target's name. The
 * checks run in a fixed order: the sender is a player, holds the tp permission, gave an argument,
 * and the target is online. Each failure answers with its own config message and stops.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTp implements CommandExecutor {
	Main plugin;
	public CommandTp (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String specifies_a_player = plugin.getConfig().getString("Specifies_a_Player").replace('&', '§');
		String player_not_found = plugin.getConfig().getString("Player_Not_Found").replace('&', '§');
		String tp_message = plugin.getConfig().getString("Tp_Message").replace('&', '§');
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(prefix + not_player);
			return true;
		}
		Player player = (Player) sender;
		if(!player.hasPermission("tp.nxtorplugin")) {
			player.sendMessage(prefix + not_permissions);
			return true;
		}
		if(args.length == 0) {
			player.sendMessage(prefix + specifies_a_player);
			return true;
		}
		// Only the first argument is used.
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			player.sendMessage(prefix + player_not_found.replace("%player_not_found%", args[0]));
			return true;
		}
		// teleport(Entity) moves the sender to the target's current location, in whatever world
		// the target is in.
		player.teleport(target);
		player.sendMessage(prefix + tp_message.replace("%target%", target.getName()));
		return true;
	}
}
