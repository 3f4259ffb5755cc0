package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for the server API: a command that plugin.yml lists, handed to its executor and
 * completer.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter completer;
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
    public CommandExecutor getExecutor() {
        return executor;
    }
    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }
    public TabCompleter getTabCompleter() {
        return completer;
    }
    /**
     * Calls the executor directly, unlike Bukkit, which first tests the command's permission and
     * sends the usage text when the executor returns false.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer.onTabComplete(sender, this, alias, args);
    }
}
