/*
 * Loads Settings.yml from the plugin's data folder and serves typed settings and colored message
 * text from it. reloadConfig copies the bundled default when the file is absent, then checks
 * config-version. A failed load or a wrong value type moves the file into Error, and a version
 * other than 3.0 moves it into OldConfig. In each case handleConfigError renames the file, writes
 * a fresh default and reloads. The getters validate on every call, so a broken value replaces the
 * file and then throws IllegalStateException to the caller.
 */
package hacky.dev.PearlFix.Managers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {
    private final JavaPlugin plugin;
    private FileConfiguration config;
    public ConfigManager(JavaPlugin plugin) {
        this.plugin = plugin;
        reloadConfig();
    }
    public void reloadConfig() {
        File configFile = new File(plugin.getDataFolder(), "Settings.yml");
        if (!configFile.exists()) {
            plugin.saveResource("Settings.yml", false);
        }
        File oldConfigDir = new File(plugin.getDataFolder(), "OldConfig");
        if (!oldConfigDir.exists()) {
            oldConfigDir.mkdir();
        }
        File errorConfigDir = new File(plugin.getDataFolder(), "Error");
        if (!errorConfigDir.exists()) {
            errorConfigDir.mkdir();
        }
        try {
            config = YamlConfiguration.loadConfiguration(configFile);
        } catch (Exception e) {
            handleConfigError(configFile, errorConfigDir);
            return;
        }
        Double configVersion;
        try {
            configVersion = getConfigVersion();
        } catch (IllegalStateException e) {
            // A missing or non-Double version has already been moved into Error and replaced.
            return;
        }
        // For example, a file with config-version 2.0 is archived into OldConfig and replaced,
        // while 3.0 keeps the loaded file.
        if (configVersion == null || !configVersion.equals(3.0)) {
            handleConfigError(configFile, oldConfigDir);
        }
    }
    private void handleConfigError(File configFile, File targetDir) {
        // The archive name is ErrorConfig followed by a year-to-second timestamp, whichever folder
        // it goes into.
        File targetFile = new File(targetDir, "ErrorConfig" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".yml");
        // saveResource with false will not overwrite an existing file, so the default is written
        // only after the rename has moved the old one away; if the rename fails, the config
        // already loaded stays in use.
        if (configFile.renameTo(targetFile)) {
            plugin.saveResource("Settings.yml", false);
            // Re-runs the whole load, including the version check, against the fresh copy.
            reloadConfig();
        }
    }
    public Double getConfigVersion() {
        Object configVersion = config.get("config-version");
        // YAML reads 3.0 as a Double but 3 as an Integer, so a version written without a decimal
        // fails here.
        if (!(configVersion instanceof Double)) {
            handleConfigError(new File(plugin.getDataFolder(), "Settings.yml"), new File(plugin.getDataFolder(), "Error"));
            throw new IllegalStateException("Config version is not a Double");
        }
        return (Double) configVersion;
    }
    public String getPermission() {
        Object permission = config.get("Permission");
        if (!(permission instanceof String)) {
            handleConfigError(new File(plugin.getDataFolder(), "Settings.yml"), new File(plugin.getDataFolder(), "Error"));
            throw new IllegalStateException("Permission is not a String");
        }
        return (String) permission;
    }
    public int getCheckDistance() {
        Object distance = config.get("Distance");
        // Distance must be a whole number, because 5.0 loads as a Double and is rejected.
        if (!(distance instanceof Integer)) {
            handleConfigError(new File(plugin.getDataFolder(), "Settings.yml"), new File(plugin.getDataFolder(), "Error"));
            throw new IllegalStateException("Distance is not an Integer");
        }
        return (Integer) distance;
    }
    public String getMensajeColoreado(String path) {
        Object text = config.get(path);
        // Only a missing key replaces the file; any other value, numbers included, is used through
        // toString.
        if (text == null) {
            handleConfigError(new File(plugin.getDataFolder(), "Settings.yml"), new File(plugin.getDataFolder(), "Error"));
            throw new IllegalStateException(path + " is not found in the configuration");
        }
        try {
            Component component = MiniMessage.miniMessage().deserialize(text.toString());
            // MiniMessage tags become section-sign codes, so <red>Hi becomes §cHi.
            return LegacyComponentSerializer.legacySection().serialize(component);
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // Servers without MiniMessage fall back to legacy '&' color codes
            return ChatColor.translateAlternateColorCodes('&', text.toString());
        }
    }
    public String getMessage(String path) {
        return getMensajeColoreado("Messages." + path);
    }
}
