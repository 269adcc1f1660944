/*
 * The command name decides the action. /sethome writes the world name, coordinates, yaw and pitch
 * of the current location and saves them at once. Any other command sent here reads those values
 * back and teleports the player. Only players can use either action, and neither checks a
 * permission.
 */
package it.rentenix.plugin.nxtorplugin.commands;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles both /sethome and /home: one home per player, kept in homes.yml under the player's name.
 */
public class CommandHome implements CommandExecutor {
	Main plugin;
	public CommandHome (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		String sethome_message = plugin.getConfig().getString("SetHome_Message").replace('&', '§');
		String home_message = plugin.getConfig().getString("Home_Message").replace('&', '§');
		String error_home = plugin.getConfig().getString("Error_Home").replace('&', '§');
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(prefix + not_player);
			return true;
		}
		Player p = (Player) sender;
		// The player's name is the YAML section key, so the keys look like "<name>.x".
		String home = p.getName();
		
		// This compares the registered command name, not the typed label, so an alias of sethome
		// also sets the home.
		if(cmd.getName().equalsIgnoreCase("sethome")) {
			Main.getHomes().set(home + ".world", p.getWorld().getName());
			Main.getHomes().set(home + ".x", p.getLocation().getX());
			Main.getHomes().set(home + ".y", p.getLocation().getY());
			Main.getHomes().set(home + ".z", p.getLocation().getZ());
			Main.getHomes().set(home + ".yaw", p.getLocation().getYaw());
			Main.getHomes().set(home + ".pitch", p.getLocation().getPitch());
			// The file is saved on every set, so the data on disk matches the latest /sethome.
			Main.saveHomes();
			p.sendMessage(prefix + sethome_message);
			return true;
		}
		
		// If there is no section under the name, no home was ever set.
		if(Main.getHomes().getConfigurationSection(home) == null) {
			p.sendMessage(prefix + error_home);
			return true;
		}
		// Yaw and pitch are read back as doubles and cast to float for the Location.
		p.teleport(new Location(Bukkit.getWorld(Main.getHomes().getString(home + ".world")), Main.getHomes().getDouble(home + ".x"),
				Main.getHomes().getDouble(home + ".y"), Main.getHomes().getDouble(home + ".z"),
				(float) Main.getHomes().getDouble(home + ".yaw"), (float) Main.getHomes().getDouble(home + ".pitch")));
		p.sendMessage(prefix + home_message);
		return true;
	}
}
