package hacky.dev.pearlfix.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads config.yml with SnakeYAML into a raw map instead of using the plugin's FileConfiguration.
 */
public class ConfigManager {
    private final JavaPlugin plugin;
    private Map<String, Object> config;

    public ConfigManager(JavaPlugin plugin) {
        this.plugin = plugin;
        reloadConfig(); // Load config initially
    }

    /**
     * A file that fails to parse is moved to Error, and one whose version is not 1.2 is moved to
     * OldConfig. Either is then replaced by the bundled default and loaded again.
     */
    public void reloadConfig() {
        Yaml yaml = new Yaml();
        File configFile = new File(plugin.getDataFolder(), "config.yml");

        // Check if config.yml exists, if not, create it
        if (!configFile.exists()) {
            plugin.saveDefaultConfig(); // Copy default config from JAR
            plugin.reloadConfig(); // Reload to get the saved config
        }

        // Check if directories exist, if not, create them
        File OldConfig = new File(plugin.getDataFolder(), "OldConfig");
        if (!OldConfig.exists()) {
            OldConfig.mkdir(); // Create OldConfig directory
        }
        File ErrorConfig = new File(plugin.getDataFolder(), "Error");
        if (!ErrorConfig.exists()) {
            ErrorConfig.mkdir(); // Create Error directory
        }

        try (InputStream inputStream = new FileInputStream(configFile)) {
            config = yaml.load(inputStream);
        } catch (Exception e) {
            // The timestamp in the name keeps earlier moved copies from being overwritten.
            File errorFile = new File(ErrorConfig, "config" + System.currentTimeMillis() + ".yml");
            // If the rename fails, the file stays in place and config keeps its previous value,
            // which is null on first load.
            if (configFile.renameTo(errorFile)) {
                plugin.saveResource("config.yml", false); // Copy default config from JAR
                reloadConfig(); // Reload to get the saved config
            }
            plugin.getLogger().severe("Error loading the file: " + e.getMessage());
            return; // Exit method to prevent further processing
        }

        // Check config version after loading
        if (!isConfigLoaded() || getConfigVersion() != 1.2) {
            File oldFile = new File(OldConfig, "config" + System.currentTimeMillis() + ".yml");
            if (configFile.renameTo(oldFile)) {
                plugin.saveResource("config.yml", false); // Copy default config from JAR
                reloadConfig(); // Reload to get the saved config
            }
        }
    }

    public boolean isConfigLoaded() {
        return config != null;
    }

    public double getConfigVersion() {
        if (!isConfigLoaded()) {
            throw new IllegalStateException("Config not loaded yet");
        }
        // config-version must be a decimal; a whole number such as 1 loads as an Integer and the
        // cast throws.
        return (double) config.get("config-version");
    }

    public String getPermission() {
        return (String) config.get("Permission");
    }

    public int getCheckDistance() {
        // Distance must be a whole number for this cast.
        return (int) config.get("Distance");
    }

    public String getMessageWithColor(String key) {
        String message = (String) config.get(key);
        // '&' codes become colour codes, so "&aDone" shows "Done" in green.
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
