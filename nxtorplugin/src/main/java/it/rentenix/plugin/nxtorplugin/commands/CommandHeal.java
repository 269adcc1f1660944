/*
 * Sets the sender, or a named online player, to 20 health. The sender must be a player with the
 * heal permission even when naming a target, so the console cannot heal anyone. When a target is
 * named, the target and the sender each get their own message.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHeal implements CommandExecutor {
	Main plugin;
	public CommandHeal (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String heal_message = plugin.getConfig().getString("Heal_Message").replace('&', '§');
		// This reads the Player_Not_Found2 key, and its placeholder is %player%, not the
		// %player_not_found% that other commands use.
		String player_not_found = plugin.getConfig().getString("Player_Not_Found2").replace('&', '§');
		String heal_message_target = plugin.getConfig().getString("Heal_Message_Target").replace('&', '§');
		String heal_message_sender = plugin.getConfig().getString("Heal_Message_Sender").replace('&', '§');
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + not_player);
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("heal.nxtorplugin")) {
			player.sendMessage(prefix + not_permissions);
			return true;
		}
		if(args.length == 0) {
			// Health is set to the fixed value 20, so 18.0 becomes 20.0.
			player.setHealth(20);
			player.sendMessage(prefix + heal_message);
			return true;
		}
		
		// Only the first argument is used and any further ones are ignored.
		Player target = Bukkit.getServer().getPlayer(args[0]);

		if(target == null) {
			player.sendMessage(prefix + player_not_found.replace("%player%", args[0]));
			return true;
		}

		target.setHealth(20);
		target.sendMessage(prefix + heal_message_target.replace("%admin%", player.getName()));
		player.sendMessage(prefix + heal_message_sender.replace("%target%", target.getName()));
		return true;
	}
}
