// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
	private final String text;

	/**
	 * Bukkit's constructor also takes a World; this one has none.
	 */
	public Location(double x, double y, double z) {
		text = x + " " + y + " " + z;
	}

	@Override
	public String toString() {
		return text;
	}
}
