package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server API: queues tasks for the stand-in server's next tick.
 */
public class BukkitScheduler {
    private final List<Runnable> queue = new ArrayList<>();
    public void runTask(JavaPlugin plugin, Runnable task) {
        queue.add(task);
    }
    /**
     * Runs the tasks queued so far; those they queue wait for the next tick.
     */
    public void runQueuedTasks() {
        List<Runnable> due = new ArrayList<>(queue);
        queue.clear();
        due.forEach(Runnable::run);
    }
}
