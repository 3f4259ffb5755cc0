package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for the server API: a configuration whose dotted paths reach into nested sections.
 */
public class FileConfiguration {
    private final Map<?, ?> root;
    FileConfiguration(Map<?, ?> root) {
        this.root = root;
    }
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }
}
