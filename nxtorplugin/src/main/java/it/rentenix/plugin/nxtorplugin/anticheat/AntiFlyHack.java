/*
 * Checks each player move and, for a player who may not fly, undoes any single move that jumps 1.5
 * blocks or more upward or sideways by teleporting the player back to where the move started. Each
 * detection sends the configured anti-cheat message, with %type_of_hack% set to Fly and %hacker%
 * to the player name, to the console and to every online player holding
 * anticheat.notify.nxtorplugin.
 */
package it.rentenix.plugin.nxtorplugin.anticheat;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class AntiFlyHack implements Listener {
	Main plugin;
	public AntiFlyHack (Main plugin) {
		this.plugin=plugin;
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void OnFly (PlayerMoveEvent e) {
		
		String anticheat_message = plugin.getConfig().getString("AntiCheat_Message").replace('&', '§');
		
		Player p = e.getPlayer();
		String pname = p.getName();
		
		// Players allowed to fly skip all three checks.
		if(!p.getAllowFlight()) {
		
		// Only upward motion counts here because the Y delta is signed: a fall of any size passes,
		// while a rise from 64.0 to 65.5 trips it.
		if(e.getTo().getY() - e.getFrom().getY() >= 1.5) {
	    	p.teleport(e.getFrom());
	    	Bukkit.getConsoleSender().sendMessage(anticheat_message.replace("%type_of_hack%", "Fly").replace("%hacker%", pname));
    		for(Player admins : Bukkit.getServer().getOnlinePlayers()) {
        		if(admins.hasPermission("anticheat.notify.nxtorplugin")) {
        			admins.sendMessage(anticheat_message.replace("%type_of_hack%", "Fly").replace("%hacker%", pname));
        		}
    		}
		}
		// The X and Z checks use absolute deltas and run independently of the Y check, so a move
		// over the limit on two axes teleports and reports twice.
		if(Math.abs(e.getTo().getX() - e.getFrom().getX()) >= 1.5) {
	    	p.teleport(e.getFrom());
	    	Bukkit.getConsoleSender().sendMessage(anticheat_message.replace("%type_of_hack%", "Fly").replace("%hacker%", pname));
    		for(Player admins : Bukkit.getServer().getOnlinePlayers()) {
        		if(admins.hasPermission("anticheat.notify.nxtorplugin")) {
        			admins.sendMessage(anticheat_message.replace("%type_of_hack%", "Fly").replace("%hacker%", pname));
        		}
    		}
		}
    		if(Math.abs(e.getTo().getZ() - e.getFrom().getZ()) >= 1.5) {
    	    	p.teleport(e.getFrom());
    	    	Bukkit.getConsoleSender().sendMessage(anticheat_message.replace("%type_of_hack%", "Fly").replace("%hacker%", pname));
        		for(Player admins : Bukkit.getServer().getOnlinePlayers()) {
            		if(admins.hasPermission("anticheat.notify.nxtorplugin")) {
            			admins.sendMessage(anticheat_message.replace("%type_of_hack%", "Fly").replace("%hacker%", pname));
            		}
        		}
    	}
		}
		
  }
}
