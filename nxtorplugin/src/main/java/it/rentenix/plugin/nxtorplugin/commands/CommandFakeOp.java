/*
 * Sends a named online player the configured fake-op message and confirms to the sender; the shown
 * code does not change the target's permissions.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFakeOp implements CommandExecutor {
	Main plugin;
	/**
	 * Same defaults-and-save helper as in the other commands; it reads plugin, so it needs the
	 * constructor to have run.
	 */
	public void OnEnable(){        
	    plugin.getConfig().options().copyDefaults(true); 
	    plugin.saveDefaultConfig();
	  }
	 
	public CommandFakeOp (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String specifies_a_player = plugin.getConfig().getString("Specifies_a_Player").replace('&', '§');
		String player_not_found = plugin.getConfig().getString("Player_Not_Found").replace('&', '§');
		String fake_op_message_target = plugin.getConfig().getString("Fake_Op_Message_Target").replace('&', '§');
		String fake_op_message_sender = plugin.getConfig().getString("Fake_Op_Message_Sender").replace('&', '§');
		
		if(cmd.getName().equalsIgnoreCase("fakeop")) {
			if (!sender.hasPermission("fakeop.nxtorplugin")) {
				String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
				sender.sendMessage(prefix + not_permissions);
				return true;
			}
			// The permission test here is already known to be true, so this branch is chosen by
			// the empty argument list alone.
			if (sender.hasPermission("fakeop.nxtorplugin") && args.length == 0) {
				sender.sendMessage(prefix + specifies_a_player);
				return true;
			}
			else {
				// getPlayer finds only online players; for /fakeop Steve with Steve offline, the
				// sender gets Player_Not_Found with %player_not_found% set to Steve.
				Player target = Bukkit.getServer().getPlayer(args[0]);

				if(target == null) {
					sender.sendMessage(prefix + player_not_found.replace("%player_not_found%", args[0]));
					return true;
				}
				
				// The target's message has no prefix, while the sender's confirmation does.
				target.sendMessage(fake_op_message_target);
				sender.sendMessage(prefix + fake_op_message_sender.replace("%target%", target.getName()));
				return true;
			}
		}
		return false;
	}
}
