/*
 * Records a flagged player. "/puh <player> [reason]" stores the reason under the player's
 * lower-cased name in the players-hack config from Main, which CommandRPR clears and CommandSeePuh
 * lists. Only the "puh" label is handled; any other label returns true with no message.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPUH implements CommandExecutor {
  Main plugin;
  
  public CommandPUH(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    final String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
    String message_puh = this.plugin.getConfig().getString("Message_PUH").replace('&', '§');
    String offline_player_invsee = this.plugin.getConfig().getString("Offline_Player_Invsee").replace('&', '§');
    String wrong_use_puh = this.plugin.getConfig().getString("Wrong_Use_PUH").replace('&', '§');
    if (label.equalsIgnoreCase("puh")) {
      if (!sender.hasPermission("puh.nxtorplugin")) {
        String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
        sender.sendMessage(prefix + not_permissions);
        return true;
      }
      Player target;
      StringBuilder x;
      if (args.length != 0) {
        // The player must be online, but the key is the lower-cased name, so rpr can match any
        // casing typed later. When only a name is given, the stored reason is "".
        if ((target = Bukkit.getPlayer(args[0])) != null) {
          x = new StringBuilder();
          for (int i = 1; i < args.length; i++)
            x.append(args[i] + " "); 
          sender.sendMessage(prefix + message_puh.replace("%target%", target.getName()));
          Main.getPlayersHack().set(target.getName().toLowerCase(), x.toString().trim());
          Main.savePlayersHack();
        } else {
          sender.sendMessage(prefix + offline_player_invsee.replace("%target%", args[0]));
        } 
      } else {
        if (sender.hasPermission("puh.nxtorplugin"))
          sender.sendMessage(prefix + wrong_use_puh); 
        if (args.length == 1)
          sender.sendMessage(prefix + wrong_use_puh); 
      } 
    } 
    return true;
  }
}
