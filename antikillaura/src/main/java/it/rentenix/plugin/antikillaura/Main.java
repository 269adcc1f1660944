/*
 * Plugin entry point: on enable it routes the aa command to AntiAuraCommand, listens for events,
 * creates the shared NPCManager, writes the default config and stores itself in a static field.
 */
package it.rentenix.plugin.antikillaura;

import it.rentenix.plugin.antikillaura.commands.AntiAuraCommand;
import it.rentenix.plugin.antikillaura.utils.NPCManager;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public NPCManager npcManager;
	public static Main plugin;

	@Override
	public void onEnable() {
		getCommand("aa").setExecutor(new AntiAuraCommand(this));
		getServer().getPluginManager().registerEvents(this , this);
		npcManager = new NPCManager(this);
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		plugin = this;
	}


}
