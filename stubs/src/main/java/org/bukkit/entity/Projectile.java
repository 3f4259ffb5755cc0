package org.bukkit.entity;

/**
 * Stand-in for the server API: a launched entity.
 */
public interface Projectile extends Entity {
    /**
     * The player who launched it, or null for a dispenser.
     */
    Object getShooter();
}
