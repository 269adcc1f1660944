/*
 * Shows a permitted sender a block of facts about a named online player: name, UUID, game mode,
 * world, exact coordinates, health, food level and whether flight is allowed.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCheckPlayer implements CommandExecutor {
	Main plugin;
	public CommandCheckPlayer(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String offline_player_invsee = plugin.getConfig().getString("Offline_Player_Invsee").replace('&', '§');
		
		// Matches on the command's registered name rather than the typed label, so aliases are
		// handled too.
		if(cmd.getName().equalsIgnoreCase("checkplayer")) {
			// Without checkplayer.nxtorplugin the method falls through to return false, so Bukkit
			// shows the usage text instead of a permission message.
			if(sender.hasPermission("checkplayer.nxtorplugin")) {
				if(args.length == 0) {
					sender.sendMessage(prefix + "§cUse: §6/checkplayer (player)");
					return true;
				}
				else if(args.length>=1) {
					
					// Only the first argument is used; extra words are ignored.
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target != null) {
						
						// The Flying line reports whether flight is allowed, not whether the
						// player is airborne, and coordinates are printed as raw doubles.
						sender.sendMessage("\n"+"§7===============§bNxtorPlugin§7===============\n"
								+ "§7Player: §e" + target.getName()+'\n'
								+ "§7UUID: §e" + target.getUniqueId()+'\n'
								+ "§7Gamemode: §e" + target.getGameMode()+'\n'
								+ "§7World: §e" + target.getLocation().getWorld().getName()+'\n'
								+ "§7Location:"+'\n'
								+ "§9X: §e" + target.getLocation().getX()+'\n'
								+ "§9Y: §e" + target.getLocation().getY()+'\n'
								+ "§9Z: §e" + target.getLocation().getZ()+'\n'
								+ "§7Health: §e" + target.getHealth()+'\n'
								+ "§7Food: §e" + target.getFoodLevel()+'\n'
								+ "§7Flying: §e" + target.getAllowFlight()+'\n'
								+ "§7===============§bNxtorPlugin§7===============");
						
						return true;
					}
					
					else {
						sender.sendMessage(prefix + offline_player_invsee.replace("%target%", args[0]));
						return true;
					}
				}
			}
		}
		return false;
	}
}
