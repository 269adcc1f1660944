// Stand-in for the Minecraft server program (see README.md): it loads the plugin jars named on its command line,
// runs the console lines it reads and prints all that the console and each player receive.
package org.bukkit.craftbukkit.v1_15_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_15_R1.MinecraftServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer extends Server {

    private final MinecraftServer server = new MinecraftServer();

    public CraftServer(File folder, PrintStream out) {
        super(folder, out, new CraftWorld("world"));
    }

    public MinecraftServer getServer() {
        return server;
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setOut(out);
        List<File> plugins = new ArrayList<>();
        for (String arg : args) {
            plugins.add(new File(arg));
        }
        run(new File("."), plugins, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), out);
    }

    /** Loads and enables the plugins (their data in folder/plugins), then runs the lines until stop or their end. */
    public static void run(File folder, List<File> plugins, BufferedReader in, PrintStream out) throws Exception {
        CraftServer server = new CraftServer(folder, out);
        for (File plugin : plugins) {
            server.getPluginManager().loadPlugin(plugin).onEnable();
        }
        String line;
        do {
            line = in.readLine();
        } while (server.run(line == null ? "stop" : line));
    }

    /** Runs one console line; false once the server stops. */
    public boolean run(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
            case "":
                break;
            case "stop":
                for (JavaPlugin plugin : getPluginManager().getPlugins()) {
                    plugin.onDisable();
                }
                return false;
            case "join":
                join(words[1]);
                break;
            case "op":
                getOperators().add(words[1]);
                break;
            case "wait":
                advance(Long.parseLong(words[1]));
                break;
            case "move":
                player(words[1]).move(at(words));
                break;
            case "hit":
                Player target = player(words[2]);
                if (!getPluginManager().callEvent(new EntityDamageByEntityEvent(player(words[1]), target)).isCancelled()) {
                    target.setHealth(target.getHealth() - 1);
                }
                break;
            case "shoot":
                getPluginManager().callEvent(new ProjectileHitEvent(new Arrow(player(words[1]), at(words))));
                break;
            case "die":
                player(words[1]).die();
                break;
            case "hold":
                player(words[1]).getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2].toUpperCase())));
                break;
            default:
                if (words[0].endsWith(":")) {
                    player(words[0].substring(0, words[0].length() - 1)).chat(line.substring(line.indexOf(':') + 1).trim());
                } else {
                    dispatch(getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            print("* cannot run \"" + line + "\": " + e.getMessage());
        }
        return true;
    }

    private void join(String name) {
        if (getPlayer(name) != null) {
            throw new IllegalArgumentException(name + " is online already");
        }
        Player player = new CraftPlayer(name, new Location(world, 0, 64, 0));
        players.add(player);
        print("* " + name + " joined");
        getPluginManager().callEvent(new PlayerJoinEvent(player));
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    /** The place that words 2, 3 and 4 name. */
    private Location at(String[] words) {
        return new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
    }
}
