/*
 * Resolves a report made with puh. "/rpr <player>" deletes that name's entry from the players-hack
 * config and saves it. It then announces the resolution to every online player holding the puh,
 * seepuh or rpr permission. Matching ignores case because keys are stored and looked up
 * lower-cased.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRPR implements CommandExecutor {
  Main plugin;
  
  public CommandRPR(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    final String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
    String wrong_use_rpr = this.plugin.getConfig().getString("Wrong_Use_RPR").replace('&', '§');
    String target_not_found_rpr = this.plugin.getConfig().getString("Offline_Player_RPR").replace('&', '§');
    String rpr_message = this.plugin.getConfig().getString("RPR_Message").replace('&', '§');
    if (cmd.getName().equalsIgnoreCase("rpr")) {
      // Exactly one argument and the rpr permission are both required; failing either gives the
      // same wrong-use message.
      if (args.length == 1 && sender.hasPermission("rpr.nxtorplugin")) {
        if (Main.getPlayersHack().contains(args[0].toLowerCase())) {
          Main.getPlayersHack().set(args[0].toLowerCase(), null);
          Main.savePlayersHack();
          sender.sendMessage(prefix + rpr_message);
          for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            // The non-short-circuit | evaluates all three permission checks, but the result equals
            // ||: any one permission is enough.
            if (p.hasPermission("puh.nxtorplugin") | p.hasPermission("seepuh.nxtorplugin") | p.hasPermission("rpr.nxtorplugin"))
              p.sendMessage("\n§7=========§4§lATTENTION§7=========\n§7The admin: §e" + sender.getName() + " §7has " + '\n' + "§7solved the report by §e" + args[0].toLowerCase() + '\n' + "§7=========§4§lATTENTION§7========="); 
          } 
        } else {
          sender.sendMessage(prefix + target_not_found_rpr);
        } 
      } else {
        sender.sendMessage(prefix + wrong_use_rpr);
      } 
      return true;
    } 
    return false;
  }
}
