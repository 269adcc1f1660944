// Stand-in for the Bukkit API (see README.md): a configuration read from and written to YAML (SnakeYAML).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration extends ConfigurationSection {

    public FileConfiguration() {
        super(new LinkedHashMap<String, Object>());
    }

    public Options options() {
        return new Options();
    }

    public class Options {

        /** Copies the default values that this configuration lacks into it. */
        public Options copyDefaults(boolean value) {
            // Copies at once and only top-level keys, so a section present here still lacks its
            // nested default keys; Bukkit only sets a flag that lets defaults show through at
            // every level.
            if (value && defaults != null) {
                for (String key : defaults.getKeys(false)) {
                    if (!map.containsKey(key)) {
                        map.put(key, defaults.get(key));
                    }
                }
            }
            return this;
        }
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public void load(Reader reader) throws InvalidConfigurationException {
        Object data;
        try {
            data = new Yaml().load(reader);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        if (data != null && !(data instanceof Map)) {
            throw new InvalidConfigurationException(new IllegalArgumentException("not a map: " + data));
        }
        map.clear();
        if (data != null) {
            map.putAll(withStringKeys((Map<?, ?>) data));
        }
    }

    /** YAML reads a key such as 123 as a number; paths are strings. */
    private static Map<String, Object> withStringKeys(Map<?, ?> data) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            Object value = entry.getValue();
            result.put(String.valueOf(entry.getKey()), value instanceof Map ? withStringKeys((Map<?, ?>) value) : value);
        }
        return result;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Parent folders are not created first, unlike Bukkit, so a missing folder makes the write
        // throw.
        Files.write(file.toPath(), new Yaml(options).dump(map).getBytes(StandardCharsets.UTF_8));
    }
}
