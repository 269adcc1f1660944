/*
 * Handles /setspawn and /spawn for players. Setspawn writes the player's current world name and x,
 * y, z into the spawn store reached through Main, then saves it. Spawn reads those keys back and
 * teleports the player there. Both commands first load their chat texts from the plugin config,
 * turning & into the § color marker. Spawn refuses to teleport until a spawn section exists, so
 * setspawn has to run at least once first.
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

public class CommandSpawn implements CommandExecutor {

	Main plugin;
	
	public CommandSpawn(Main instance) {
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	        
			//gestione messaggi config
			
			String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
			String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
			String spawn_message = plugin.getConfig().getString("Spawn_Message").replace('&', '§');
			String setspawn_message = plugin.getConfig().getString("SetSpawn_Message").replace('&', '§');
			String error_spawn = plugin.getConfig().getString("Error_Spawn").replace('&', '§');
	         
	        // Console and other non-player senders get the Not_Player text; returning true keeps
	        // Bukkit from also printing the command usage.
	        if(!(sender instanceof Player)) {
	            sender.sendMessage(prefix + not_player);
	            return true;
	        }
	         
	        Player p = (Player) sender;
	         
	        //setspawn
	         
	        if(cmd.getName().equalsIgnoreCase("setspawn")) {
	        	//configurazione dati nel file config
	            Main.getSpawn().set("spawn.world", p.getLocation().getWorld().getName());
	            // Only the coordinates are stored, not yaw or pitch, so /spawn builds a Location
	            // that faces yaw 0 and pitch 0.
	            Main.getSpawn().set("spawn.x", p.getLocation().getX());
	            Main.getSpawn().set("spawn.y", p.getLocation().getY());
	            Main.getSpawn().set("spawn.z", p.getLocation().getZ());
	            // Writing to disk is left to Main.saveSpawn; the set calls above only change the
	            // in-memory values.
	            Main.saveSpawn();
	            
	            // messaggio spawn setted
	            
	            p.sendMessage(prefix + setspawn_message);
	            return true;
	        }
	         
	        // spawn
	         
	        if(cmd.getName().equalsIgnoreCase("spawn")) {
	             
	        	 // controllo sezione spawn
	        	 
	            if(Main.getSpawn().getConfigurationSection("spawn") == null) {
	                // When no spawn section is stored, the Error_Spawn text is sent and no
	                // teleport is tried.
	                p.sendMessage(prefix + error_spawn);
	                return true;
	            }
	             
	            // The world is looked up by its stored name; getDouble gives 0.0 for any
	            // coordinate key that is absent.
	            World w = Bukkit.getServer().getWorld(Main.getSpawn().getString("spawn.world"));
	            double x = Main.getSpawn().getDouble("spawn.x");
	            double y = Main.getSpawn().getDouble("spawn.y");
	            double z = Main.getSpawn().getDouble("spawn.z");
	             
	            p.teleport(new Location(w, x, y, z));
	            
	            //messaggio tp a spawn
	            
	            p.sendMessage(prefix + spawn_message);
	        }
	         
	        // Reached after a spawn teleport and for any other command name routed here; it
	        // returns true in both cases.
	        return true;
	    }
	}
