/*
 * Plugin entry point: onEnable wires one shared ConfigManager into the pearl listener and the
 * pearlfix command handler, registers both with the server, and then logs a startup banner.
 * pluginInit must run before anything uses the listener or commands, since both take the
 * ConfigManager it builds.
 */
package hacky.dev.PearlFix;

import hacky.dev.PearlFix.Commands.PearlFixCommands;
import hacky.dev.PearlFix.Events.PlayerThrow;
import hacky.dev.PearlFix.Managers.ConfigManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Holds the enabled instance for static access and stays null until pluginInit runs.
     */
    private static Main plugin;
    private PlayerThrow playerThrow;
    private ConfigManager configManager;
    private PearlFixCommands pearlFixCommands;
    @Override
    public void onEnable() {
        pluginInit();
        Splash();
    }
    public static Main getPlugin() {
        return plugin;
    }
    /**
     * Writes a fixed banner to the plugin logger, one info record per line.
     */
    public void Splash() {
        getLogger().info("");
        getLogger().info(" ▄▀▀█▄▄   ▄▀▀▀▀▄  ▄▀▀▄▀▀▀▄  ▄▀▀█▄▄▄▄  ▄▀▀█▄   ▄▀▀▄▀▀▀▄  ▄▀▀▀▀▄     ▄▀▀▀█▄    ▄▀▀█▀▄   ▄▀▀▄  ▄▀▄ ");
        getLogger().info("█ ▄▀   █ █ █   ▐ █   █   █ ▐  ▄▀   ▐ ▐ ▄▀ ▀▄ █   █   █ █    █     █  ▄▀  ▀▄ █   █  █ █    █   █ ");
        getLogger().info("▐ █    █    ▀▄   ▐  █▀▀▀▀    █▄▄▄▄▄    █▄▄▄█ ▐  █▀▀█▀  ▐    █     ▐ █▄▄▄▄   ▐   █  ▐ ▐     ▀▄▀  ");
        getLogger().info("  █    █ ▀▄   █     █        █    ▌   ▄▀   █  ▄▀    █      █       █    ▐       █         ▄▀ █  ");
        getLogger().info(" ▄▀▄▄▄▄▀  █▀▀▀    ▄▀        ▄▀▄▄▄▄   █   ▄▀  █     █     ▄▀▄▄▄▄▄▄▀ █         ▄▀▀▀▀▀▄     █  ▄▀  ");
        getLogger().info("█     ▐   ▐      █          █    ▐   ▐   ▐   ▐     ▐     █        █         █       █  ▄▀  ▄▀   ");
        getLogger().info("▐                ▐          ▐                            ▐        ▐         ▐       ▐ █    ▐    ");
        getLogger().info("");
        getLogger().info("By: Example Dev");
        getLogger().info("Developed in: https://discord.example");
        getLogger().info("");
        getLogger().info("Thanks for downloading my plugin :3!");
        getLogger().info("I hope it is useful for your needs");
        getLogger().info("");
    }
    public void pluginInit() {
        // Assigned before anything else, so getPlugin already returns this instance while the
        // managers below are built.
        plugin = this;
        // Constructing ConfigManager loads Settings.yml at once, so that file and the OldConfig
        // and Error folders exist before any throw is handled.
        configManager = new ConfigManager(this);
        playerThrow = new PlayerThrow(configManager, this);
        pearlFixCommands = new PearlFixCommands(configManager);
        getServer().getPluginManager().registerEvents(playerThrow, this);
        // The same PearlFixCommands object serves as both executor and tab completer for pearlfix.
        getCommand("pearlfix").setExecutor(pearlFixCommands);
        getCommand("pearlfix").setTabCompleter(pearlFixCommands);
    }
}
