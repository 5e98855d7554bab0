// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * The plugin is ignored, and rescheduling replaces the entry; Bukkit throws.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.getServer().runTaskTimer(this, delay, period);
	}

	public void cancel() {
		Bukkit.getServer().cancelTask(this);
	}
}
