package org.bukkit.entity;

/**
 * Stand-in for the server API: a thing in the world.
 */
public interface Entity {
    EntityType getType();
}
