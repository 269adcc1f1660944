/*
 * Handles the kick command. It reads its message templates from the plugin config and turns '&'
 * colour codes into '§'. It then checks the kick permission and kicks a named online player with a
 * reason built from the remaining arguments. The kicked player, the sender and the whole server
 * each get their own templated message, with %admin%, %target% and %reason% filled in.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandKick implements CommandExecutor {
  /**
   * Plugin instance whose config supplies every message template; set once in the constructor.
   */
  Main plugin;

  public CommandKick(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    final String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
    String broadcast_message = this.plugin.getConfig().getString("Broadcast_Message_Kick").replace("%admin%", sender.getName()).replace('&', '§');
    String message_admin = this.plugin.getConfig().getString("Message_Admin").replace('&', '§');
    String message_player = this.plugin.getConfig().getString("Message_Player").replace("%admin%", sender.getName()).replace('&', '§');
    String Offline_Player = this.plugin.getConfig().getString("Offline_Player").replace('&', '§');
    String wrong_use = this.plugin.getConfig().getString("Wrong_Use").replace('&', '§');
    if (!sender.hasPermission("kick.nxtorplugin")) {
      String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
      sender.sendMessage(prefix + not_permissions);
      return true;
    }
    Player target;
    // Zero or one argument gets the wrong-use message, so a kick always needs a player name plus
    // at least one reason word.
    if (args.length != 0) {
      if (args.length == 1) {
        sender.sendMessage(prefix + wrong_use);
      } else {
        // Bukkit.getPlayer only matches online players, so an offline or unknown name falls to the
        // offline-player message, with the typed name as %target%.
        if ((target = Bukkit.getPlayer(args[0])) != null) {
          StringBuilder x = new StringBuilder();
          // Joins args from index 1 with spaces; for "/kick Steve spam bots" the reason becomes
          // "spam bots" once trim removes the trailing space.
          for (int i = 1; i < args.length; i++)
            x.append(args[i] + " "); 
          target.kickPlayer(prefix + message_player.replace("%reason%", x.toString().trim()));
          sender.sendMessage(prefix + message_admin.replace("%target%", target.getName()));
          Bukkit.broadcastMessage(prefix + broadcast_message.replace("%reason%", x.toString().trim()).replace("%target%", target.getName()));
        } else {
          sender.sendMessage(prefix + Offline_Player.replace("%target%", args[0]));
        } 
      } 
    } else {
      sender.sendMessage(prefix + wrong_use);
    } 
    return true;
  }
}
