/*
 * Handles vanish and unvanish, chosen by the alias the player typed. With the vanish.nxtorplugin
 * permission, vanish hides the sender from every online player and unvanish shows them again. Each
 * action sends its own config message. Non-players get Not_Player and a false return, which makes
 * Bukkit print the command usage.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandVanish implements CommandExecutor {
	Main plugin;
	
	public CommandVanish(Main plugin) {
		super();
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(prefix + not_player);
			return false;
		}
		
		 Player player = (Player) sender;

		    // The typed label is compared rather than cmd.getName(), so the word typed decides the
		    // action; a player without the permission gets no reply at all.
		    if(label.equalsIgnoreCase("vanish") && player.hasPermission("vanish.nxtorplugin")) {
		      hideAllPlayers(player);
		    }

		    if(label.equalsIgnoreCase("unvanish") && player.hasPermission("vanish.nxtorplugin")) {
		      showAllPlayers(player);
		    }
		
		return true;
		
	}
	
 
	public void hideAllPlayers(Player player) {
	for(Player p : Bukkit.getOnlinePlayers())
	{
		p.hidePlayer(player);
	}
	
	// The message is read and color-converted after the loop, so the sender is told only once
	// every online player has been updated.
	String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
	String vanish_message = plugin.getConfig().getString("Vanish_Message").replace('&', '§');
	
	player.sendMessage(prefix + vanish_message);
   }
	
	public void showAllPlayers(Player player) {
		   for(Player p : Bukkit.getOnlinePlayers())
		   {
		     // Mirrors hideAllPlayers: each online player is told to show the given player again.
		     p.showPlayer(player);
		   }
		
		   String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		   String unvanish_message = plugin.getConfig().getString("Unvanish_Message").replace('&', '§');
		   	
			player.sendMessage(prefix + unvanish_message);
		}		
}
