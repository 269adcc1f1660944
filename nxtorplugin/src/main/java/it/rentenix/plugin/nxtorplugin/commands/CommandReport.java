/*
 * Lets a player report another online player. "/report <player> <reason>" confirms to the sender
 * and sends a formatted notice to each online player with report.see.nxtorplugin. Nothing is
 * stored, unlike puh records, so the report exists only as these chat messages.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandReport implements CommandExecutor, Listener {
  Main plugin;
  
  public CommandReport(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    final String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
    String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
    String report_message = this.plugin.getConfig().getString("Report_Message").replace('&', '§');
    String wrong_use_report = this.plugin.getConfig().getString("Wrong_Use_Report").replace('&', '§');
    String error_report = this.plugin.getConfig().getString("Error_Report").replace('&', '§');
    String offline_player_report = this.plugin.getConfig().getString("Offline_Player_Report").replace('&', '§');
    // Console senders are refused only when the typed label is "report"; an alias label passes
    // this check.
    if (commandLabel.equalsIgnoreCase("report") && !(sender instanceof Player)) {
      sender.sendMessage(prefix + not_player);
      return true;
    } 
    // Exactly two arguments are required, so the reason is a single word; "/report Steve fly hack"
    // is rejected as wrong use.
    if (args.length != 2) {
      sender.sendMessage(prefix + wrong_use_report);
      return true;
    } 
    // The self-report check uses case-sensitive equals on the sender's name.
    if (sender.getName().equals(args[0])) {
      sender.sendMessage(prefix + error_report);
      return true;
    } 
    Player player = Bukkit.getPlayerExact(args[0]);
    if (player == null) {
      sender.sendMessage(prefix + offline_player_report.replace("%target%", args[0]));
      return true;
    } 
    sender.sendMessage(prefix + report_message.replace("%target%", args[0]).replace("%reason%", args[1]));
    for (Player p : Bukkit.getServer().getOnlinePlayers()) {
      if (p.hasPermission("report.see.nxtorplugin")) {
        p.sendMessage("§7=========§6§lNEW REPORT§7=========\n§7By §e" + sender.getName() + '\n' + "§7Hacker: §e" + args[0] + '\n' + "§7Reason §e" + args[1] + '\n' + "§7=========§6§lNEW REPORT§7=========");
      } 
    } 
    return true;
  }
}
