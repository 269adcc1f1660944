/*
 * Broadcasts the configured join message with the first argument as the player name, for senders
 * holding fakejoin.nxtorplugin; no player by that name needs to exist.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandFakeJoin implements CommandExecutor {
	Main plugin;
	/**
	 * Copies config defaults into the live config and writes config.yml only if it is absent; it
	 * reads plugin, so it needs the constructor to have run first.
	 */
	public void OnEnable(){        
	    plugin.getConfig().options().copyDefaults(true); 
	    plugin.saveDefaultConfig();
	  }
	
	public CommandFakeJoin (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String specifies_a_player = plugin.getConfig().getString("Specifies_a_Player").replace('&', '§');
		String fake_join_message = plugin.getConfig().getString("Fake_Join_Message").replace('&', '§');
		
		if(cmd.getName().equalsIgnoreCase("fakejoin")) {
			if(sender.hasPermission("fakejoin.nxtorplugin")) {
				if(args.length == 0) {
					sender.sendMessage(prefix + specifies_a_player);
					return true;
				}
				// The broadcast carries no prefix, unlike the sender's error message.
				Bukkit.getServer().broadcastMessage(fake_join_message.replace("%fakeplayer%", args[0]));
				return true;
				}
			}
		return false;
		
		}

	}
