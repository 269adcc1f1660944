package it.rentenix.plugin.nxtorplugin.utils;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Keeps a User for each player who joins in Main.PLAYERS, where Main.getUser finds it.
 */
public class Events implements Listener {
	Main plugin;
	public Events (Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Keyed by UUID, so a rejoin replaces the old User with one holding the new Player object.
		Main.PLAYERS.put(p.getUniqueId(), new User(p));
	}
}
