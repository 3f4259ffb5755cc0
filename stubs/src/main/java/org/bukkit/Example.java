package org.bukkit;

import java.io.File;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrowableProjectile;
import org.bukkit.event.entity.ProjectileLaunchEvent;

/**
 * The example, the server's part and no more: starts the stand-in server on ./plugins, loads and
 * enables the plug-in that plugin.yml names, has two players throw an ender pearl, runs one tick
 * and has the staff player run /pearlfix reload.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.load();
        Player player = new Player("Steve", new Location(12.6, 64.0, -3.5), 1);
        Player staff = new Player("Staff", new Location(0, 64, 0), Double.POSITIVE_INFINITY, "pearlfix.message", "pearlfix.reload");
        server.join(player);
        server.join(staff);
        for (Player thrower : List.of(player, staff)) {
            ProjectileLaunchEvent launch = new ProjectileLaunchEvent(new ThrowableProjectile(EntityType.ENDER_PEARL, thrower));
            server.getPluginManager().callEvent(launch);
            System.out.println(thrower.getName() + "'s pearl cancelled: " + launch.isCancelled());
        }
        server.tick();
        server.dispatchCommand(staff, "pearlfix reload");
    }
}
