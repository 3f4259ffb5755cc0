package org.bukkit.block;

/**
 * Stand-in for the server API: a block in the world.
 */
public class Block {
}
