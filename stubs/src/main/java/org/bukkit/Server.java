// Stand-in for the Bukkit API (see README.md): the server's players, world, commands and clock.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

    protected final List<Player> players = new ArrayList<>();
    protected final World world;
    private final File folder;
    private final PrintStream out;
    private final Set<String> operators = new HashSet<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    /** folder: where plugins/ lies; out: where all that the console and the players receive is printed. */
    public Server(File folder, PrintStream out, World world) {
        this.folder = folder;
        this.out = out;
        this.world = world;
        Bukkit.setServer(this);
    }

    public File getFolder() {
        return folder;
    }

    public void print(String line) {
        out.println(line);
    }

    public List<Player> getOnlinePlayers() {
        // A snapshot copy, unlike Bukkit, whose collection is a live view of the online players.
        return new ArrayList<>(players);
    }

    /**
     * Only a whole name matches here, ignoring case; Bukkit also takes a name prefix, picking the
     * closest in length.
     */
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayerExact(String name) {
        Player player = getPlayer(name);
        // Case must match here, though Bukkit's exact lookup ignores case.
        return player != null && player.getName().equals(name) ? player : null;
    }

    public void remove(Player player) {
        players.remove(player);
    }

    public Set<String> getOperators() {
        return operators;
    }

    public World getWorld(String name) {
        // Case must match here, unlike Bukkit, which looks worlds up by lower-cased name.
        return world.getName().equals(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    /** Runs a command line (without its '/') for the sender; false from the executor sends the usage. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        String label = words[0].toLowerCase();
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            for (Command command : plugin.getDescription().getCommands().values()) {
                if (command.getName().equals(label) || command.getAliases().contains(label)) {
                    command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
                    return;
                }
            }
        }
        sender.sendMessage("Unknown command: " + label);
    }

    public void schedule(Runnable task, long delay) {
        tasks.put(task, tick + delay);
    }

    /** Lets the given number of ticks pass, running each task when its tick comes. */
    public void advance(long ticks) {
        for (long end = tick + ticks; tick < end;) {
            tick++;
            for (Runnable task : new ArrayList<>(tasks.keySet())) {
                if (tasks.get(task) <= tick) {
                    tasks.remove(task);
                    task.run();
                }
            }
        }
    }
}
