/*
 * Releases a player from the hold kept in the plugin's heldPlayers map. It removes the player's
 * entry and their blindness and CONFUSION effects, and tells both the player and the sender. The
 * whole command is switched by the config's Enabled flag, and its messages use the PrefixROJ
 * prefix.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class CommandROJ implements CommandExecutor {
  Main plugin;
  
  public CommandROJ(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    final String prefix_roj = this.plugin.getConfig().getString("PrefixROJ").replace('&', '§');
    String wrong_use_roj = this.plugin.getConfig().getString("Wrong_Use_ROJ").replace('&', '§');
    String offline_player = this.plugin.getConfig().getString("Offline_Player_ROJ").replace('&', '§');
    String accepted = this.plugin.getConfig().getString("Accepted").replace('&', '§');
    String accepted_admin = this.plugin.getConfig().getString("Accepted_Admin").replace('&', '§');
    String already_accepted = this.plugin.getConfig().getString("Already_Accepted").replace('&', '§');
    String function_disabled = this.plugin.getConfig().getString("Function_Disabled").replace('&', '§');
    boolean enabled = this.plugin.getConfig().getBoolean("Enabled");
    if (enabled) {
      Player target;
      // With no arguments, only senders holding accept.player.roj see the usage message; others
      // get no reply.
      if (args.length == 0) {
        if (sender.hasPermission("accept.player.roj")) {
          sender.sendMessage(prefix_roj + wrong_use_roj);
        }
        return true;
      } 
      // The target name is read from the second argument, so at least two arguments are needed;
      // the first is not used here.
      if (args.length == 1) {
        sender.sendMessage(prefix_roj + wrong_use_roj);
        return true;
      } 
      if ((target = Bukkit.getPlayer(args[1])) == null) {
        sender.sendMessage(prefix_roj + offline_player);
        return true;
      } 
      // heldPlayers is keyed by Player objects. A target with no entry is reported as already
      // accepted, which also covers a second run for the same player.
      if (!this.plugin.heldPlayers.containsKey(target)) {
        sender.sendMessage(prefix_roj + already_accepted);
        return true;
      } 
      this.plugin.heldPlayers.remove(target);
      target.sendMessage(prefix_roj + accepted.replace("%admin%", sender.getName()));
      sender.sendMessage(prefix_roj + accepted_admin.replace("%player%", target.getName()));
      target.removePotionEffect(PotionEffectType.BLINDNESS);
      target.removePotionEffect(PotionEffectType.CONFUSION);
    } else {
      sender.sendMessage(prefix_roj + function_disabled);
    } 
    return true;
  }
}
