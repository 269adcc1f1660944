/*
 * Toggles a server-wide chat switch each time it runs, telling the sender the new state and
 * broadcasting it to everyone. Console and other non-player senders toggle without a permission
 * check, while players need chat.nxtorplugin. Arguments and the label are ignored.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandChat implements CommandExecutor {
	Main plugin;
	public CommandChat (Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Static, so one value is shared by every instance and readable as CommandChat.chat without an
	 * instance; it starts at true when the class loads.
	 */
	public static boolean chat = true;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String chat_enabled = plugin.getConfig().getString("Chat_Enabled").replace('&', '§');
		String chat_disabled = plugin.getConfig().getString("Chat_Disabled").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String broadcast_chat_disabled = plugin.getConfig().getString("Broadcast_Chat_Disabled").replace('&', '§');
		String broadcast_chat_enabled = plugin.getConfig().getString("Broadcast_Chat_Enabled").replace('&', '§');
		
		// Both branches run the same flip; only the permission check differs.
		if(!(sender instanceof Player)) {
			if(chat == true) {
				chat = false;
				sender.sendMessage(prefix + chat_disabled);
				Bukkit.broadcastMessage(prefix + broadcast_chat_disabled);
			}
			else {
				chat = true;
				sender.sendMessage(prefix + chat_enabled);
				Bukkit.broadcastMessage(prefix + broadcast_chat_enabled);
			}
		}
		else {
			Player p = (Player)sender;
			// A player without the permission gets a message and the flag stays unchanged.
			if(!p.hasPermission("chat.nxtorplugin")) {
				p.sendMessage(prefix + not_permissions);
				return true;
			}
			if(chat == true) {
				chat = false;
				p.sendMessage(prefix + chat_disabled);
				Bukkit.broadcastMessage(prefix + broadcast_chat_disabled);
			}
			else {
				chat = true;
				p.sendMessage(prefix + chat_enabled);
				Bukkit.broadcastMessage(prefix + broadcast_chat_enabled);
			}
		}
			
		return true;
	}
}
