package org.bukkit.command;

/**
 * Stand-in for the server API: who runs a command.
 */
public interface CommandSender {
    boolean hasPermission(String name);
    void sendMessage(String message);
}
