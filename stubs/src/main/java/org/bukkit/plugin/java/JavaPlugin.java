// Stand-in for the Bukkit API (see README.md): a plugin's main class, its data folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    /** Set by the server just before it creates a main class, so that its field initialisers can use it. */
    public static PluginDescriptionFile loading;

    private final PluginDescriptionFile description = loading;
    private final File dataFolder = new File(Bukkit.getServer().getFolder(), "plugins/" + description.getName());
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Null for a command that plugin.yml doesn't declare. */
    public Command getCommand(String name) {
        return description.getCommands().get(name);
    }

    /** plugins/NAME/config.yml over the defaults of the jar's config.yml. */
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            URL defaults = description.getLoader().findResource("config.yml");
            if (defaults != null) {
                YamlConfiguration configuration = new YamlConfiguration();
                try (Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
                    configuration.load(reader);
                } catch (IOException | InvalidConfigurationException e) {
                    throw new IllegalStateException(e);
                }
                config.setDefaults(configuration);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /** Copies a file of the jar into the data folder; one that is there already is kept unless replace. */
    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        // Skipped silently here; Bukkit logs a warning that the file exists already.
        if (file.exists() && !replace) {
            return;
        }
        file.getParentFile().mkdirs();
        // A name the jar lacks gives a NullPointerException here; Bukkit throws
        // IllegalArgumentException.
        try (InputStream in = description.getLoader().findResource(name).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot save " + name, e);
        }
    }
}
