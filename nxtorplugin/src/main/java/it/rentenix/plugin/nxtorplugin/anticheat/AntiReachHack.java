package it.rentenix.plugin.nxtorplugin.anticheat;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;

/**
 * Only reports hits that land beyond the limit. The damage event is never cancelled, so the hit
 * still goes through.
 */
public class AntiReachHack implements Listener  
{
  private Plugin plugin = null;
  
  public AntiReachHack(Main plugin)
  {
    this.plugin = plugin;
  }
  
  double survivalDist = 5.0D;
  double creativeDist = 6.3D;
  
  @EventHandler
  public void onDamage(EntityDamageByEntityEvent e)
  {
	  
	  // Read on every damage event, before the damager check, so it runs even when the damager is
	  // not a player.
	  String anticheat_message = plugin.getConfig().getString("AntiCheat_Message").replace('&', '§');
	  
	  if ((e.getDamager() instanceof Player))
      {
          //Fetches the damager player and the hit entity from the event
          Player player = (Player)e.getDamager();
          Entity ent = e.getEntity();
          String pname = player.getName();
          //Prepares variables
          Location loc1;
          Location loc2;
          double distance;
          double distanceLimit;
          
          //Retrieves the locations of the player and the entity and the distance between them
          loc1 = player.getEyeLocation();
          loc2 = ent.getLocation();
          // Measured from the attacker's eyes to the target's location. Example: eyes at (0,
          // 65.62, 0) and target at (3, 64, 4) give sqrt(9 + 2.62 + 16) ≈ 5.26, which is flagged
          // in survival but not in creative.
          distance = getDistanceLocations(loc1, loc2);
          
          //Determines the maximum reach distance by gamemode (6.3 creative/5.0 survival)
          distanceLimit = (player.getGameMode() == GameMode.CREATIVE)?creativeDist:survivalDist;
          
          //If the user hits too far, notify the console and the admins
          if(distance > distanceLimit)
          {
        	  // The same text goes to the console and to every online player holding the notify
        	  // permission.
        	  Bukkit.getConsoleSender().sendMessage("§4§lBETA\n" + anticheat_message.replace("%type_of_hack%", "Reach").replace("%hacker%", pname));
        	  for(Player admins : Bukkit.getServer().getOnlinePlayers()) {
        		if(admins.hasPermission("anticheat.notify.nxtorplugin")) {
        			admins.sendMessage("§4§lBETA\n" + anticheat_message.replace("%type_of_hack%", "Reach").replace("%hacker%", pname));
        		}
          	  }
          }
      }
  }
  
  private double getDistanceLocations(Location loc1, Location loc2)
  {
      //Initializes the distance
      double distance = 0;
      
      //Retrieves the coordinates from the locations
      double x1 = loc1.getX();
      double x2 = loc2.getX();
      double y1 = loc1.getY();
      double y2 = loc2.getY();
      double z1 = loc1.getZ();
      double z2 = loc2.getZ();
      
      //Calculates the distance between the two coordinates via the Pythagorean theorem
      distance = Math.sqrt((y2-y1)*(y2-y1) + (x2-x1)*(x2-x1) + (z2-z1)*(z2-z1));
      return distance;
  }
}
