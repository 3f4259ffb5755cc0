package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the server API: static access to the running stand-in Server.
 */
public final class Bukkit {
    static Server server;
    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }
    public static Collection<Player> getOnlinePlayers() {
        return server.players;
    }
}
