/*
 * Lists every stored puh report for senders with seepuh.nxtorplugin who give no arguments. Each
 * key gets one framed message showing the target and the reason from the players-hack config. When
 * the config has no top-level keys, the Error_SeePUH message is sent instead.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandSeePuh implements CommandExecutor {
  Main plugin;
  
  public CommandSeePuh(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    final String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
    String error_seepuh = this.plugin.getConfig().getString("Error_SeePUH").replace('&', '§');
    if (cmd.getName().equalsIgnoreCase("seepuh")) {
      // Senders without permission, or with any arguments, get no reply, yet true is still
      // returned so Bukkit shows no usage text.
      if (sender.hasPermission("seepuh.nxtorplugin") && args.length == 0) {
        for (String key : Main.getPlayersHack().getKeys(false)) {
          sender.sendMessage("\n§7===============§bNxtorPlugin§7===============\n§eFormat: §9Target §7- §9Reason\n§bWaiting for an answer for the following report:\n§e" + key + " §7- §e" + Main.getPlayersHack().getString(key) + '\n' + "§7===============§bNxtorPlugin§7===============");
        }  
        if (Main.getPlayersHack().getKeys(false).isEmpty())
          sender.sendMessage(prefix + error_seepuh); 
      }
      return true;
    } 
    return false;
  }
}
