/*
 * Serves /setwarp <name> and /warp <name> from one executor, chosen by the typed label. Warp names
 * are lowercased and used as keys under warps.<name> in the warps store held by Main. Setwarp
 * records world, x, y, z, yaw and pitch and then saves. Warp reads the same keys back and
 * teleports the player. For both labels, zero arguments send the usage text and two or more send
 * Too_Many_Arguments.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWarp implements CommandExecutor {
	Main plugin;
	
	public CommandWarp(Main plugin) {
		super();
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {		
		
		//gestione dei messaggi config
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String wrong_use_warp = plugin.getConfig().getString("Wrong_Use_Warp").replace('&', '§');
		String setwarp_message = plugin.getConfig().getString("SetWarp_Message").replace('&', '§');
		String error_warp = plugin.getConfig().getString("Error_Warp").replace('&', '§');
		String warp_message = plugin.getConfig().getString("Warp_Message").replace('&', '§');
		String too_many_arguments = plugin.getConfig().getString("Too_Many_Arguments").replace('&', '§');
	    
        // Every path below uses the sender as a Player, so non-players are turned away before the
        // cast.
        if(!(sender instanceof Player)) {
        	// sender != player
            sender.sendMessage(prefix + not_player);
            return true;
        }
 
        Player player = (Player) sender;
        
        // gestione comando
 
        if(args.length == 0) {
        	// messaggio player uso scorretto comando
            player.sendMessage(prefix + wrong_use_warp);
            
        } else if(args.length == 1) {
        	
        	// setwarp
        	
            String arg = args[0].toLowerCase();
            // Lowercasing makes /setwarp Mine and /warp MINE use the same key, warps.mine.
            if(label.equalsIgnoreCase("setwarp")) {
            	      
            	// configurazione warp file config 
            	
				Main.getWarps().set("warps." + arg + ".world", player.getWorld().getName());
				Main.getWarps().set("warps." + arg + ".x", player.getLocation().getX());
				Main.getWarps().set("warps." + arg + ".y", player.getLocation().getY());
				Main.getWarps().set("warps." + arg + ".z", player.getLocation().getZ());
				// Yaw and pitch are stored so that a warp also restores the direction the player
				// was facing.
				Main.getWarps().set("warps." + arg + ".yaw", player.getLocation().getYaw());
				Main.getWarps().set("warps." + arg + ".pitch", player.getLocation().getPitch());
				
				// savo file config
				
				Main.saveWarps();
				
				// messaggio settaggio warp
				
				player.sendMessage(prefix + setwarp_message.replace("%warp%", arg));
				
            } else if(label.equalsIgnoreCase("warp")) {
                // A missing section means no warp was ever set under this name.
                if(Main.getWarps().getConfigurationSection("warps." + arg) == null) {
                   player.sendMessage(prefix + error_warp);
                    return true;
                } 
               
                // Bukkit.getWorld gives null for a name with no loaded world, and that case gets
                // the same Error_Warp text.
                World world = Bukkit.getWorld(Main.getWarps().getString("warps." + arg + ".world"));
                if(world == null) {
                   player.sendMessage(prefix + error_warp);
                    return true;
                }
                double x = Main.getWarps().getDouble("warps." + arg + ".x");
                double y = Main.getWarps().getDouble("warps." + arg + ".y");
                double z = Main.getWarps().getDouble("warps." + arg + ".z");
                // The config API has no float getter, so yaw and pitch are read as doubles and
                // cast back to the float type Location expects.
                float yaw = (float) Main.getWarps().getDouble("warps." + arg + ".yaw");
                float pitch = (float) Main.getWarps().getDouble("warps." + arg + ".pitch");
                
                // salvo file config
                
                Main.saveWarps();
                
                // tp a warp
                
                player.teleport(new Location(world, x, y, z, yaw, pitch));
                
                // messaggio tp a warp
                
                player.sendMessage(prefix + warp_message.replace("%warp%", arg));
            }
        } else {
        	// messaggio argomenti troppi
        	player.sendMessage(prefix + too_many_arguments);
        }
        // One argument with a label other than setwarp or warp does nothing, and the method still
        // returns true.
        return true;
		}
	}
