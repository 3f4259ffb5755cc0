package org.bukkit.entity;

/**
 * Stand-in for the server API: a thrown projectile such as an ender pearl or a snowball.
 */
public class ThrowableProjectile implements Projectile {
    private final EntityType type;
    private final Object shooter;
    public ThrowableProjectile(EntityType type, Object shooter) {
        this.type = type;
        this.shooter = shooter;
    }
    public EntityType getType() {
        return type;
    }
    public Object getShooter() {
        return shooter;
    }
}
