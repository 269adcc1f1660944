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

    public AntiAuraCommand(Main plugin) {
        this.plugin = plugin;
    }

    Map<String, Long> cds = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


            String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
            String wrong_use = plugin.getConfig().getString("Wrong_Use").replace('&', '§');
            String off_player = plugin.getConfig().getString("Offline_Player").replace('&', '§');
            String cmd_success = plugin.getConfig().getString("CMD_Success").replace('&', '§');
            String cd_message = plugin.getConfig().getString("Cooldown_Message").replace('&', '§');

            if (args.length == 0) {
                if (sender.hasPermission("aa.antikillaura")) {
                    sender.sendMessage(prefix + wrong_use);
                }
                return true;
            }
            if (args.length == 1) {
                sender.sendMessage(prefix + wrong_use);
                return true;
            }
            final Player target = Bukkit.getPlayer(args[1]);
            if (target == null){
                sender.sendMessage(prefix + off_player);
                return true;
            }
            if (cds.containsKey(sender.getName()) && cds.get(sender.getName()) > System.currentTimeMillis()){
                sender.sendMessage(prefix + cd_message);
                return true;
            }
            plugin.npcManager.spawn(target);
            cds.put(sender.getName(), System.currentTimeMillis() + 5000);
            sender.sendMessage(cmd_success.replace("%player%", target.getName()));
            new BukkitRunnable() {
                @Override
                public void run() {
                    plugin.npcManager.destroy();
                }
            }.runTaskLater(plugin, plugin.getConfig().getInt("Ticks"));
        return true;
    }
}
