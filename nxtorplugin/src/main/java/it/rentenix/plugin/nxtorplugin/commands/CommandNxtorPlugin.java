/*
 * Prints a fixed, hard-coded list of plugin commands. Non-player senders get the console list, and
 * players get the longer player list only when they hold nxtorplugin.nxtorplugin. Nothing is read
 * from config, so these lists must be edited here whenever commands change.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandNxtorPlugin implements CommandExecutor {
  Main plugin;
  
  public CommandNxtorPlugin(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (!(sender instanceof Player)) {
      sender.sendMessage("§6All commands available for the console:\n§a/ban (player) (reason)\n§a/chat \n§a/clearchat\n§a/fakejoin\n§a/broadcast (message)\n§a/fakeop\n§a/puh (player)\n§a/checkplayer (player)\n§a/earrows (player)\n§a/seepuh\n§a/rpr (player)\n§a/kick (player)\n§a/info\n§a/mute (player)");
      return true;
    } 
    Player player = (Player)sender;
    if (player.hasPermission("nxtorplugin.nxtorplugin")) {
      player.sendMessage("§6All commands available for the player: \n§a/ban (player) (reason)\n§a/info\n§a/chat\n§a/helpop (message)\n§a/home\n§a/puh (player)\n§a/checkplayer (player)\n§a/earrows (player)\n§a/seepuh\n§a/rpr (player)\n§a/sethome\n§a/clearchat \n§a/fakejoin \n§a/fakeop \n§a/report \n§a/broadcast (message)\n§a/freeze (player) \n§a/kick (player) \n§a/invsee (player) \n§a/feed \n§a/fly \n§a/heal \n§a/hat \n§a/nick (nickname) \n§a/tp (player) \n§a/tpv (player)\n§a/vanish \n§a/unvanish \n§a/setspawn \n§a/warp \n§a/setwarp ");
      return true;
    } 
    // Returning false makes Bukkit show the command's usage text from the plugin description to a
    // player without the permission, instead of a config message.
    return false;
  }
}
