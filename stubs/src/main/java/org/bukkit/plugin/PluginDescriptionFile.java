// Stand-in for the Bukkit API (see README.md): what a plugin's plugin.yml says.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {

    private final URLClassLoader loader;
    private final String name;
    private final String version;
    private final String main;
    private final List<String> authors = new ArrayList<>();
    /**
     * Bukkit's getCommands gives each command's raw map from plugin.yml, not a Command object.
     */
    private final Map<String, Command> commands = new LinkedHashMap<>();

    /** Reads plugin.yml from the plugin's own jar (or folder of classes). */
    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(URLClassLoader loader) throws IOException, InvalidConfigurationException {
        this.loader = loader;
        YamlConfiguration yml = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
            yml.load(reader);
        }
        // A missing name, version or main is left null here, where Bukkit's constructor throws
        // InvalidDescriptionException.
        name = yml.getString("name");
        version = yml.getString("version");
        main = yml.getString("main");
        if (yml.contains("author")) {
            authors.add(yml.getString("author"));
        }
        if (yml.contains("authors")) {
            authors.addAll((List<String>) yml.get("authors"));
        }
        ConfigurationSection section = yml.getConfigurationSection("commands");
        for (String command : section == null ? Collections.<String>emptySet() : section.getKeys(false)) {
            Object aliases = yml.get("commands." + command + ".aliases");
            commands.put(command, new Command(command, yml.getString("commands." + command + ".usage"),
                    aliases == null ? Collections.<String>emptyList() : (List<String>) aliases));
        }
    }

    public URLClassLoader getLoader() {
        return loader;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public Map<String, Command> getCommands() {
        return commands;
    }
}
