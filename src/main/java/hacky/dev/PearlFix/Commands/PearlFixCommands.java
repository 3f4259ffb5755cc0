/*
 * Answers /pearlfix. Only a lone reload argument, in any case, from a sender holding
 * pearlfix.reload makes ConfigManager re-read its settings. Other argument lists get the Usage
 * reply, and senders without the permission get NoPermission. Each reply is the Prefix message
 * followed by the chosen message, both looked up at the moment of sending.
 */
package hacky.dev.PearlFix.Commands;

import java.util.Collections;
import java.util.List;

import hacky.dev.PearlFix.Managers.ConfigManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Handles /pearlfix reload, which re-reads Settings.yml for senders with pearlfix.reload, and
 * completes its argument.
 */
public class PearlFixCommands implements CommandExecutor, TabCompleter {
    private final ConfigManager configManager;
    public PearlFixCommands(ConfigManager configManager) {
        this.configManager = configManager;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Arguments are checked before permission, so a sender without the permission who types a
        // wrong argument sees Usage, not NoPermission.
        if (!isReloadArgument(args)) {
            sendMessage(sender, "Usage");
        } else if (!senderCanReload(sender)) {
            sendMessage(sender, "NoPermission");
        } else {
            configManager.reloadConfig();
            sendMessage(sender, "Reload");
        }
        // Returns true in every branch, so the server never adds the usage text from plugin.yml on
        // top of the plugin's own reply.
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1 && "reload".startsWith(args[0].toLowerCase())) {
            return Collections.singletonList("reload");
        }
        return Collections.emptyList();
    }
    private boolean isReloadArgument(String[] args) {
        return args.length == 1 && args[0].equalsIgnoreCase("reload");
    }
    private boolean senderCanReload(CommandSender sender) {
        return sender.hasPermission("pearlfix.reload");
    }
    private void sendMessage(CommandSender sender, String key) {
        sender.sendMessage(configManager.getMessage("Prefix") + configManager.getMessage(key));
    }
}
