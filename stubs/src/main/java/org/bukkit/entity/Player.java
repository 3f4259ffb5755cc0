package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the server API: a player who stands in for the world too. It is given its
 * location, its permissions and the distance of the block in its view (infinite with none), and
 * keeps and prints every message it gets.
 */
public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final Location location;
    private final double blockDistance;
    private final Set<String> permissions;
    public Player(String name, Location location, double blockDistance, String... permissions) {
        this.name = name;
        this.location = location;
        this.blockDistance = blockDistance;
        this.permissions = Set.of(permissions);
    }
    public String getName() {
        return name;
    }
    public Location getLocation() {
        return location;
    }
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(name + " got: " + message);
    }
    public Block getTargetBlockExact(int maxDistance) {
        return blockDistance <= maxDistance ? new Block() : null;
    }
}
