/*
 * Handles the aa command. No arguments prints info and usage, and one argument reports wrong use.
 * With two arguments, a sender holding aa.antikillaura spawns an NPC for the named online player
 * through the plugin's shared NPCManager, and a task destroys it after the configured Ticks delay.
 */
package it.rentenix.plugin.antikillaura.commands;

import it.rentenix.plugin.antikillaura.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class AntiAuraCommand implements CommandExecutor {

	Main plugin;
	public AntiAuraCommand(Main pl) {
		this.plugin = pl;
	}
	
	Map<String, Long> cooldowns = new HashMap<>();
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Messages are reread from the config on each call, and & becomes §, the chat colour-code
		// marker.
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String noperms = plugin.getConfig().getString("NoPerms").replace('&', '§');
		String wrong_use = plugin.getConfig().getString("Wrong_Use").replace('&', '§');
		String off_player = plugin.getConfig().getString("Offline_Player").replace('&', '§');
		String cmd_success = plugin.getConfig().getString("CMD_Success").replace('&', '§');
		String cd_message = plugin.getConfig().getString("Cooldown_Message").replace('&', '§');
		if(args.length == 0) {
			sender.sendMessage("§6AntiKillaura §e" + plugin.getDescription().getVersion() + " §6by §e" + plugin.getDescription().getAuthors().get(0));
			sender.sendMessage("§6Download Link:");
			sender.sendMessage("§7https://www.spigotmc.org/resources/antikillaura-free.78404/");
			sender.sendMessage("§e- /aa check (player)");
			return true;
		}
		if(args.length == 1) {
			sender.sendMessage(prefix + wrong_use);
			return true;
		}
		// Info and wrong-use replies reach any sender; with three or more arguments and
		// permission, nothing is sent.
		if(sender.hasPermission("aa.antikillaura")) {
		if(args.length == 2) {
			Player target = Bukkit.getPlayer(args[1]);
			if(target == null) {
				sender.sendMessage(prefix + off_player);
				return true;
			}
			if(cooldowns.containsKey(sender.getName())) {
				// Values are expiry times in milliseconds: a check at T stores T+5000, so a retry
				// at T+3000 is refused.
				if(cooldowns.get(sender.getName()) > System.currentTimeMillis()) {
					sender.sendMessage(prefix + cd_message);
					return true;
				}
			}
			plugin.npcManager.spawn(target);
			// The id is read straight after spawn and kept final for the delayed task.
			final int entityID = plugin.npcManager.getEntityID();
			
			// five second cooldown per sender
			cooldowns.put(sender.getName(), System.currentTimeMillis() + 5 * 1000L);
			sender.sendMessage(cmd_success.replace("%player%", target.getName()));
			
			// Delay is in ticks; at 20 per second, a Ticks of 60 is about three seconds.
			new BukkitRunnable() {
				@Override
				public void run() {
					// Each task tears down the NPC its own check spawned.
					plugin.npcManager.destroy(entityID);
				}
			}.runTaskLater(plugin, plugin.getConfig().getInt("Ticks"));
		}
		} else {
			sender.sendMessage(prefix + noperms);
		}

		return true;
	}

}
