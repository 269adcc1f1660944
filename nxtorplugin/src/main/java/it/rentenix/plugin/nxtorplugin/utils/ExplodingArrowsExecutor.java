/*
 * Toggles exploding arrows for a named online player by adding or removing that player's name in
 * the ArrowExplosionPlayer collection shared on Main. The command needs the earrows.nxtorplugin
 * permission. Unlike the other commands it accepts console senders too, because it only sends
 * messages to the sender and never casts it to Player. Replies are config texts with & turned into
 * § and %target% filled with a name.
 */
package it.rentenix.plugin.nxtorplugin.utils;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExplodingArrowsExecutor implements  CommandExecutor {

    Main plugin;

    public ExplodingArrowsExecutor(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

    	String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
    	String wrong_use_explodingarrows = plugin.getConfig().getString("Wrong_Use_ExplodingArrows").replace('&', '§');
    	String arrow_explosions_disabled = plugin.getConfig().getString("Arrow_Explosions_Disabled").replace('&', '§');
    	String arrow_explosions_enabled = plugin.getConfig().getString("Arrow_Explosions_Enabled").replace('&', '§');
    	String offline_player_explodingarrows = plugin.getConfig().getString("Offline_Player_ExplodingArrows").replace('&', '§');
    	String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');

    	//command logic
    	
        if(!sender.hasPermission("earrows.nxtorplugin")) {
        	sender.sendMessage(prefix + not_permissions);
        	return true;
        }
        // Without a player name there is nothing to toggle, so the usage text is sent.
        if(args.length == 0) { 
        	sender.sendMessage(prefix + wrong_use_explodingarrows);
        	return true;
        }
        
        else if (args.length >= 1) {
             // Only args[0] is read; any further arguments are ignored.
             Player target = Bukkit.getPlayer(args[0]);

	        // controllo stato del target (online/offline)
	        	
             if(target == null) {
            	 // The typed argument, not a resolved name, fills %target% here, because no online
            	 // player matched it.
            	 sender.sendMessage(prefix + offline_player_explodingarrows.replace("%target%", args[0]));
            	 return true;
             }

             // The resolved name is stored rather than args[0], so differently typed arguments
             // that match the same player toggle one entry.
             String targetName = target.getName();

             // A name already present is removed, which disables the effect; otherwise it is
             // added. Running the command twice on the same player leaves the collection as it
             // was.
             if(plugin.ArrowExplosionPlayer.contains(targetName)) {
	               plugin.ArrowExplosionPlayer.remove(targetName);
	               sender.sendMessage(prefix + arrow_explosions_disabled.replace("%target%", targetName));
             } else {
	               plugin.ArrowExplosionPlayer.add(targetName);
	               sender.sendMessage(prefix + arrow_explosions_enabled.replace("%target%", targetName));
               }
             }
    
             return true;
        }
    }
