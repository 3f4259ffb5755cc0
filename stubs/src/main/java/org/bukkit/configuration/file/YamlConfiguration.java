package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server API: a configuration read with SnakeYAML, which keeps YAML's own types.
 */
public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(Map<?, ?> root) {
        super(root);
    }
    /**
     * An empty file gives an empty configuration; a file that cannot be read or parsed throws.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            Map<?, ?> root = new Yaml().load(reader);
            return new YamlConfiguration(root == null ? Map.of() : root);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
