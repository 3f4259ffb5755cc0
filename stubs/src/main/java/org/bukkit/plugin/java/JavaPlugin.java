package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for the server API: the base of a plug-in, set up and enabled by the stand-in Server.
 */
public abstract class JavaPlugin {
    private String name;
    private File dataFolder;
    private Server server;
    private FileConfiguration config;
    public void init(String name, File dataFolder, Server server) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.server = server;
    }
    public void onEnable() {
    }
    public Logger getLogger() {
        return Logger.getLogger(name);
    }
    public Server getServer() {
        return server;
    }
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }
    public File getDataFolder() {
        return dataFolder;
    }
    /**
     * Copies a resource of the plug-in's classpath into the data folder; an existing file is kept
     * unless replace is set.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        try (InputStream resource = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            if (resource == null) {
                throw new IllegalArgumentException("No resource " + resourcePath + " in " + name);
            }
            // An existing file with replace unset is skipped silently here, whereas Bukkit logs a
            // warning that it already exists.
            if (replace || !file.exists()) {
                file.getParentFile().mkdirs();
                Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }
    public void reloadConfig() {
        // Unlike Bukkit, this sets no defaults from the bundled config.yml.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }
}
