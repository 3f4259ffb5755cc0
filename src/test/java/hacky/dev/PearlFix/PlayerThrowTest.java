/*
 * Fires ProjectileLaunchEvent through the plugin manager and checks which ender pearl throws the
 * plugin cancels. A pearl from a player whose target block lies within the check distance is
 * cancelled at once. The warning to the thrower and the report to holders of pearlfix.message
 * arrive only on the next server tick. Bypass, distance, a missing shooter and the projectile type
 * each let a launch through.
 */
package hacky.dev.PearlFix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrowableProjectile;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerThrowTest {
    private static final Location LOCATION = new Location(12.6, 64.0, -3.5);
    private final Player staff = new Player("Staff", LOCATION, Double.POSITIVE_INFINITY, "pearlfix.message");
    private final Player other = new Player("Other", LOCATION, Double.POSITIVE_INFINITY);
    private Server server;

    @BeforeEach
    void start(@TempDir File plugins) throws Exception {
        server = new Server(plugins);
        server.load();
        server.join(staff);
        server.join(other);
    }

    @Test
    void pearlIntoANearbyBlockIsCancelledAndReported() throws Exception {
        // The third argument is the distance to the block in view. With the bundled Distance of 3,
        // getTargetBlockExact(3) finds a block 3 away but not one 4 away.
        Player thrower = new Player("Steve", LOCATION, 3);
        server.join(thrower);
        ProjectileLaunchEvent launch = launch(EntityType.ENDER_PEARL, thrower);
        assertTrue(launch.isCancelled());
        assertTrue(thrower.messages.isEmpty() && staff.messages.isEmpty());
        server.tick();
        assertEquals(List.of("§3[PearlFix]§r §cYou can't throw an ender pearl into a block."), thrower.messages);
        // The coordinates are the thrower's location rounded half up: 12.6 shows as 13, 64.0 as 64
        // and -3.5 as -3.
        assertEquals(List.of("§3[PearlFix]§r Steve §7tried to glitch a pearl into a block at [13, 64, -3]"), staff.messages);
        assertTrue(other.messages.isEmpty());
    }

    @Test
    void otherLaunchesAreLetThrough() throws Exception {
        // One launch per exemption: the bypass permission, a block beyond reach, no shooter at
        // all, and a projectile that is not a pearl.
        List<ProjectileLaunchEvent> launches = List.of(
                launch(EntityType.ENDER_PEARL, new Player("Bypass", LOCATION, 1, "pearlfix.bypass")),
                launch(EntityType.ENDER_PEARL, new Player("Far", LOCATION, 4)),
                launch(EntityType.ENDER_PEARL, null),
                launch(EntityType.SNOWBALL, new Player("Snowball", LOCATION, 1)));
        server.tick();
        launches.forEach(launch -> assertFalse(launch.isCancelled()));
        assertTrue(staff.messages.isEmpty());
    }

    private ProjectileLaunchEvent launch(EntityType type, Player shooter) throws Exception {
        ProjectileLaunchEvent launch = new ProjectileLaunchEvent(new ThrowableProjectile(type, shooter));
        server.getPluginManager().callEvent(launch);
        return launch;
    }
}
