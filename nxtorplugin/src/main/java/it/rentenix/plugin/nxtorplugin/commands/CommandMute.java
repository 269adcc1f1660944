/*
 * Toggles a player's mute state, kept as names in the static list not_allowed_to_chat so other
 * code can read it. The constructor registers this object as executor of the "mute" command
 * itself, so creating it is enough. Each run re-reads the templates from config and checks
 * permission. It then removes or adds the player's exact name, tells the sender, and broadcasts
 * the change to the server.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMute implements CommandExecutor {
  Main plugin;
  
  public CommandMute(Main plugin) {
    this.plugin = plugin;
    plugin.getCommand("mute").setExecutor(this);
  }
  
  /**
   * Shared static mute list keyed by player name; a name is present only while muted, and because
   * contains is checked first it is never added twice.
   */
  public static ArrayList<String> not_allowed_to_chat = new ArrayList<>();
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    final String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
    String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
    String wrong_use_mute = this.plugin.getConfig().getString("Wrong_Use_Mute").replace('&', '§');
    String broadcast_message_mute = this.plugin.getConfig().getString("Broadcast_Message_Mute").replace('&', '§');
    String broadcast_message_unmute = this.plugin.getConfig().getString("Broadcast_Message_Unmute").replace('&', '§');
    String offline_player_mute = this.plugin.getConfig().getString("Offline_Player_Mute").replace('&', '§');
    String message_admin_mute = this.plugin.getConfig().getString("Message_Admin_Mute").replace('&', '§');
    String message_admin_unmute = this.plugin.getConfig().getString("Message_Admin_Unmute").replace('&', '§');
    // Only players are permission-checked; the console and other non-player senders may always
    // mute.
    if (sender instanceof Player && !((Player)sender).hasPermission("mute.nxtorplugin")) {
      sender.sendMessage(prefix + not_permissions);
      return true;
    } 
    if (args.length == 1) {
      try {
        // getPlayerExact returns null for a name not online. The first player.getName() call then
        // throws the NullPointerException caught below, which sends the offline-player message.
        final Player player = Bukkit.getPlayerExact(args[0]);
        if (not_allowed_to_chat.contains(player.getName())) {
          not_allowed_to_chat.remove(player.getName());
          sender.sendMessage(prefix + message_admin_unmute.replace("%target%", player.getName()));
          Bukkit.broadcastMessage(prefix + broadcast_message_unmute.replace("%target%", player.getName()).replace("%admin%", sender.getName()));
        } else {
          not_allowed_to_chat.add(player.getName());
          sender.sendMessage(prefix + message_admin_mute.replace("%target%", player.getName()));
          Bukkit.broadcastMessage(prefix + broadcast_message_mute.replace("%target%", player.getName()).replace("%admin%", sender.getName()));
        } 
      } catch (NullPointerException e) {
        sender.sendMessage(prefix + offline_player_mute.replace("%target%", args[0]));
      } 
    } else {
      sender.sendMessage(prefix + wrong_use_mute);
    } 
    return true;
  }
}
