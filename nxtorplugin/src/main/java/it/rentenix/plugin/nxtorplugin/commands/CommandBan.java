/*
 * Handles the ban command by checking permission, requiring a name and a reason, then kicking the
 * online target with a message naming banner and reason, telling the sender, broadcasting the ban
 * and recording banner and reason in the bans store before saving it. Every message comes from a
 * config key read on each call, with & turned into the § colour code.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBan implements CommandExecutor {
	Main plugin;
	public CommandBan (Main plugin) {
		this.plugin = plugin;
		// Registration happens in the constructor, so creating the object is enough to route the
		// ban command here.
		plugin.getCommand("ban").setExecutor(this);
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String wrong_use_ban = plugin.getConfig().getString("Wrong_Use_Ban").replace('&', '§');
		String broadcast_message_ban = plugin.getConfig().getString("Broadcast_Message_Ban").replace('&', '§');
		String offline_player_ban = plugin.getConfig().getString("Offline_Player_Ban").replace('&', '§');
		String message_admin_ban = plugin.getConfig().getString("Message_Admin_Ban").replace('&', '§');
		String message_player_ban = plugin.getConfig().getString("Message_Player_Ban").replace('&', '§');
		
		if(label.equalsIgnoreCase("ban")) {
			if (!sender.hasPermission("ban.nxtorplugin")) {
				String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
				sender.sendMessage(prefix + not_permissions);
				return true;
			}
			if (args.length == 0) {
				if(sender.hasPermission("ban.nxtorplugin")) {
				sender.sendMessage(prefix + wrong_use_ban);
				}
			}
			else { 
			
			// A name without a reason gets the same usage message as no arguments at all.
			if(args.length == 1) {
				sender.sendMessage(prefix + wrong_use_ban);
			}
			else {
				
			Player target = Bukkit.getPlayer(args[0]);
			// Bukkit.getPlayer only finds online players, so an offline name stops here and
			// nothing is stored.
			if(target == null) {
				sender.sendMessage(prefix + offline_player_ban.replace("%target%", args[0]));
				return true;
			}
			
			StringBuilder x= new StringBuilder();
			// Joins every word after the name; for /ban Steve griefing spawn the trimmed reason is
			// griefing spawn.
			for(int i=1;i < args.length;i++) {
				x.append(args[i] + " ");
			}
			
			String banner = "Console";
			if(sender instanceof Player) {
				banner=sender.getName();
			}
			
			target.kickPlayer(prefix + message_player_ban.replace("%admin%", banner).replace("%reason%", x.toString().trim()));
			sender.sendMessage(prefix + message_admin_ban.replace("%target%", target.getName()));
			Bukkit.broadcastMessage(prefix + broadcast_message_ban.replace("%reason%", x.toString().trim()).replace("%target%", target.getName()).replace("%admin%", banner));
			
			// Entries are keyed by the target's current name, so a second ban of the same name
			// overwrites its banner and reason.
			Main.getBans().set("banned_players." + target.getName().toString() + ".banner", banner);
			Main.getBans().set("banned_players." + target.getName().toString() + ".reason", x.toString().trim());
			Main.saveBans();
		}
			
		}
		}
		
		return true;
	}
}
