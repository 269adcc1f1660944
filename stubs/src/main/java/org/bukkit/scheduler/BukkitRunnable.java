// Stand-in for the Bukkit API (see README.md): a task that the server runs when its tick comes.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * The plugin is ignored and nothing is returned, unlike Bukkit.
     */
    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().schedule(this, delay);
    }
}
