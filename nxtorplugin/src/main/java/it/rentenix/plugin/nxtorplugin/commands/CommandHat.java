/*
 * Puts the stack in the sender's main hand on their head and moves the helmet they wore into the
 * hand. The console is refused before the permission check, so only a player holding the hat
 * permission reaches the swap.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CommandHat implements CommandExecutor {
	Main plugin;
	public CommandHat (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String hat_message = plugin.getConfig().getString("Hat_Message").replace('&', '§');
		String error_hat = plugin.getConfig().getString("Error_Hat").replace('&', '§');
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(prefix + not_player);
			return true;
		}
		Player player = (Player) sender;
		if(!player.hasPermission("hat.nxtorplugin")) {
			player.sendMessage(prefix + not_permissions);
			return true;
		}
		PlayerInventory inventory = player.getInventory();
		ItemStack hand = inventory.getItemInMainHand();
		// An AIR hand is refused before any slot changes, so an empty hand never replaces a worn
		// helmet.
		if(hand.getType() == Material.AIR) {
			player.sendMessage(prefix + error_hat);
			return true;
		}
		// The helmet worn before goes to the hand, so no item is lost.
		inventory.setItemInMainHand(inventory.getHelmet());
		// The whole stack goes to the helmet slot, however many items it holds.
		inventory.setHelmet(hand);
		player.sendMessage(prefix + hat_message);
		return true;
	}
}
