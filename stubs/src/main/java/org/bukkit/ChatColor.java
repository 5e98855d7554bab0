// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	RED, YELLOW;

	@Override
	public String toString() {
		return this == RED ? "\u00a7c" : "\u00a7e";
	}

	public static String translateAlternateColorCodes(char alternate, String text) {
		// Swaps every alternate char; Bukkit only those before codes.
		return text.replace(alternate, '\u00a7');
	}
}
