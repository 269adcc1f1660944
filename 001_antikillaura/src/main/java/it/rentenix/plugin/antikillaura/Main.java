package it.rentenix.plugin.antikillaura;

import it.rentenix.plugin.antikillaura.commands.AntiAuraCommand;
import it.rentenix.plugin.antikillaura.utils.NPCManager;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    public static Main plugin;
    public NPCManager npcManager;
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
