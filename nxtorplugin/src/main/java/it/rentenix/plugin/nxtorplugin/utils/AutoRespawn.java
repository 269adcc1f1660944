package it.rentenix.plugin.nxtorplugin.utils;

import it.rentenix.plugin.nxtorplugin.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Respawns a player who dies, without the death screen: one tick later, once the death is done.
 */
public class AutoRespawn implements Listener {
	Main plugin;
	public AutoRespawn (Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// Declared final so the anonymous runnable can capture it.
		final Player p = e.getEntity();
		// The delay of 1 is counted in server ticks.
		new BukkitRunnable() {
			@Override
			public void run() {
				p.spigot().respawn();
			}
		}.runTaskLater(plugin, 1);
	}
}
