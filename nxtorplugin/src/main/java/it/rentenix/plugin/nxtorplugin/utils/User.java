package it.rentenix.plugin.nxtorplugin.utils;

import org.bukkit.entity.Player;

/**
 * The record Main.PLAYERS keeps for each player who joined.
 */
public class User {
	/**
	 * Set once at construction; there is no setter.
	 */
	private Player player;
	
	public User(final Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return player;
	}
}
