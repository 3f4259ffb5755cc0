package org.bukkit.entity;

/**
 * Stand-in for the server API: kinds of entity.
 */
public enum EntityType {
    ENDER_PEARL,
    SNOWBALL
}
