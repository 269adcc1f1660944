/*
 * Toggles flight for the sender, or with one name argument for another online player, and reports
 * the new state to the people involved. Every message is read from the config on each run, with &
 * colour codes turned into §. The permission check comes first, then the argument count decides
 * whether the change applies to the sender or to a target.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFly implements CommandExecutor {
	Main plugin;
	public CommandFly (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Each getString result is used without a null check, so every one of these keys must be
		// in the config.
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String fly_on = plugin.getConfig().getString("Fly_On").replace('&', '§');
		String fly_off = plugin.getConfig().getString("Fly_Off").replace('&', '§');
		String fly_on_other_player = plugin.getConfig().getString("Fly_On_Other_Player").replace('&', '§');
		String fly_on_other_player_message = plugin.getConfig().getString("Fly_On_Other_Player_Message").replace('&', '§');
		String fly_off_other_player = plugin.getConfig().getString("Fly_Off_Other_Player").replace('&', '§');
		String fly_off_other_player_message = plugin.getConfig().getString("Fly_Off_Other_Player_Message").replace('&', '§');
		String player_not_found = plugin.getConfig().getString("Player_Not_Found").replace('&', '§');
		String unknown_argument = plugin.getConfig().getString("Unknown_Argument").replace('&', '§');
		
		// The console is also refused when it lacks this permission.
		if(!sender.hasPermission("fly.nxtorplugin")) {
			sender.sendMessage(prefix + not_permissions);
			return true;
		}
		// With no argument the sender's own flight changes, and that needs a player.
		if(args.length == 0) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(prefix + not_player);
				return true;
			}
			Player player = (Player) sender;
			// The state is flipped and then read back, so the reply matches what the server now
			// holds. Two calls in a row give on, then off.
			player.setAllowFlight(!player.getAllowFlight());
			player.sendMessage(prefix + (player.getAllowFlight() ? fly_on : fly_off));
			return true;
		}
		// Two or more arguments are refused, not ignored.
		if(args.length > 1) {
			sender.sendMessage(prefix + unknown_argument);
			return true;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			// The placeholder gets the name as typed, because no player was resolved.
			sender.sendMessage(prefix + player_not_found.replace("%player_not_found%", args[0]));
			return true;
		}
		target.setAllowFlight(!target.getAllowFlight());
		// The sender's message gets the target's name in %target%, and the target's message gets
		// the sender's name in %admin%.
		if(target.getAllowFlight()) {
			sender.sendMessage(prefix + fly_on_other_player.replace("%target%", target.getName()));
			target.sendMessage(prefix + fly_on_other_player_message.replace("%admin%", sender.getName()));
		}
		else {
			sender.sendMessage(prefix + fly_off_other_player.replace("%target%", target.getName()));
			target.sendMessage(prefix + fly_off_other_player_message.replace("%admin%", sender.getName()));
		}
		return true;
	}
}
