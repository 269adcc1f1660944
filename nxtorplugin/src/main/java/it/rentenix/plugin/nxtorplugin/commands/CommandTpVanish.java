/*
 * Implements /tpv. A player with the tpvanish.nxtorplugin permission names another player, is
 * hidden from everyone online, and is then teleported to that player. Config texts are loaded with
 * & turned into §. The %player% and %target% placeholders are filled with the target's name or
 * with the typed argument.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTpVanish implements CommandExecutor {
	Main plugin;
	
	
	public CommandTpVanish(Main plugin) {
		super();
		this.plugin = plugin;
	}


	/**
	 * Hides p from every player online at the moment of the call; the loop runs over the
	 * collection Bukkit returns at that time.
	 */
	public void hideAllPlayers(Player p) {
	for(Player player : Bukkit.getOnlinePlayers())
	{
		player.hidePlayer(p);
	}
   }
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String wrong_use_tpvanish = plugin.getConfig().getString("Wrong_Use_TpVanish").replace('&', '§');
		String offline_player_tpvanish = plugin.getConfig().getString("Offline_Player_TpVanish").replace('&', '§');
		String tpvanish_message = plugin.getConfig().getString("TpVanish_Message").replace('&', '§');
		
		if(cmd.getName().equalsIgnoreCase("tpv")) {
			if(s instanceof Player) {
				Player p = (Player) s;
				if (p.hasPermission("tpvanish.nxtorplugin")) {
					
					//wrong use
					
					if(args.length == 0) {
						// With no name given, the usage text is sent; two or more arguments skip
						// both branches and end silently with true.
						p.sendMessage(prefix + wrong_use_tpvanish);
						return true;
					}
					
					//tpvanish
					
					if(args.length == 1) {
						// Bukkit's getPlayer searches online players only, so null means no online
						// match for the typed name.
						Player target = Bukkit.getServer().getPlayer(args[0]);
						if(target != null) {
							if(target.isOnline());
							hideAllPlayers(p);
							p.teleport(target);
							p.sendMessage(prefix + tpvanish_message.replace("%player%", target.getName()));
						    return true;
						} else {
							p.sendMessage(prefix + offline_player_tpvanish.replace("%target%", args[0]));
							return true;
						}
					}
				} else {
					// A player without the permission gets Not_Permissions, and the method then
					// returns true.
					p.sendMessage(prefix + not_permissions);
				}
		} else {
			s.sendMessage(prefix + not_player);
		} return true;
		}  return false;
		}
	}
