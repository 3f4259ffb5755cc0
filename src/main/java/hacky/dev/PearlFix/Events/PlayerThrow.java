/*
 * Cancels an ender pearl launch when the thrower lacks the configured permission and a block lies
 * within the configured distance along their line of sight. It then tells the thrower and every
 * online holder of pearlfix.message. A launch passes from onProjectileLaunchEvent, which keeps
 * only pearls, to handleEnderPearlEvent, which keeps only player shooters and applies both checks,
 * and then to cancelEnderPearlEvent. Permission, distance and message text are read from
 * ConfigManager on every throw, so a reloaded config applies without registering the listener
 * again.
 */
package hacky.dev.PearlFix.Events;

import hacky.dev.PearlFix.Managers.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrowableProjectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerThrow implements Listener {
    private final ConfigManager configManager;
    private final JavaPlugin plugin;
    public PlayerThrow(ConfigManager configManager, JavaPlugin plugin) {
        this.configManager = configManager;
        this.plugin = plugin;
    }
    @EventHandler
    public void onProjectileLaunchEvent(ProjectileLaunchEvent projectileThrow) {
        if (isEnderPearl(projectileThrow.getEntity())) {
            handleEnderPearlEvent(projectileThrow);
        }
    }
    private boolean isEnderPearl(Entity entity) {
        return entity instanceof ThrowableProjectile && entity.getType() == EntityType.ENDER_PEARL;
    }
    private void handleEnderPearlEvent(ProjectileLaunchEvent projectileThrow) {
        if (!(projectileThrow.getEntity().getShooter() instanceof Player)) {
            return;
        }
        Player player = (Player) projectileThrow.getEntity().getShooter();
        // Permission is tested first; because && short-circuits, players who hold it skip both the
        // ray trace and the Distance lookup.
        if (playerDoesNotHavePermission(player) && playerIsAimingAtBlock(player)) {
            cancelEnderPearlEvent(projectileThrow, player);
        }
    }
    private boolean playerDoesNotHavePermission(Player player) {
        return !player.hasPermission(configManager.getPermission());
    }
    private boolean playerIsAimingAtBlock(Player player) {
        // getTargetBlockExact returns null when no block is hit within Distance blocks, so any hit
        // counts as aiming at a block.
        return player.getTargetBlockExact(configManager.getCheckDistance()) != null;
    }
    private void cancelEnderPearlEvent(ProjectileLaunchEvent projectileThrow, Player player) {
        // Cancellation only takes effect while the event is still being dispatched
        projectileThrow.setCancelled(true);
        // The messages run on a later server tick, after this event's dispatch has finished.
        Bukkit.getScheduler().runTask(plugin, () -> {
            sendMessageToOnlinePlayers(player);
            sendMessageToPlayer(player);
        });
    }
    private void sendMessageToOnlinePlayers(Player player) {
        // Coordinates are rounded with Math.round, so an X of 12.6 prints as 13 and -3.5 prints as
        // -3.
        String message = configManager.getMessage("Prefix") + player.getName() + " " + configManager.getMessage("BlockGlitchMessage") + " [" + Math.round(player.getLocation().getX()) + ", " + Math.round(player.getLocation().getY()) + ", " + Math.round(player.getLocation().getZ()) + "]";
        Bukkit.getOnlinePlayers().forEach(onlinePlayer -> {
            // A thrower who also holds pearlfix.message receives this broadcast as well as their
            // own message.
            if (onlinePlayer.hasPermission("pearlfix.message")) {
                onlinePlayer.sendMessage(message);
            }
        });
    }
    private void sendMessageToPlayer(Player player) {
        String message = configManager.getMessage("Prefix") + configManager.getMessage("Message");
        player.sendMessage(message);
    }
}
