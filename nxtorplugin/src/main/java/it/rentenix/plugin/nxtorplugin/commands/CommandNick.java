/*
 * Sets a player's nickname. Only a player sender with the nick permission may use it. The
 * arguments are joined into one nick, with '&' colour codes turned into '§'. The nick is stored
 * under the player's name in the nicks config held by Main and saved at once.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandNick implements CommandExecutor, Listener {
  Main plugin;

  public CommandNick(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    final String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
    String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
    String invalid_argument = this.plugin.getConfig().getString("Wrong_Use_Nick").replace('&', '§');
    String nickname_message = this.plugin.getConfig().getString("Nickname_Message").replace('&', '§');
    if (!(sender instanceof Player)) {
      sender.sendMessage(prefix + not_player);
      return true;
    } 
    Player p = (Player)sender;
    if (!p.hasPermission("nick.nxtorplugin")) {
      String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
      p.sendMessage(prefix + not_permissions);
      return true;
    } 
    // With no arguments the wrong-use message is sent and the method returns, so the join below
    // always has at least one word to trim.
    if (cmd.getName().equalsIgnoreCase("nick") && 
      p.hasPermission("nick.nxtorplugin") && 
      args.length == 0) {
      p.sendMessage(prefix + invalid_argument);
      return true;
    } 
    String nick = "";
    for (String arg : args) {
      nick = nick + arg + " ";
    } 
    // Drops the single trailing space left by the loop: args ["Dark", "Knight"] build "Dark Knight
    // " and become "Dark Knight".
    nick = nick.substring(0, nick.length() - 1);
    nick = nick.replaceAll("&", "§");
    p.sendMessage(prefix + nickname_message.replace("%nick%", nick));
    Main.getNicks().set(p.getName(), nick);
    Main.saveNicks();
    return true;
  }
}
