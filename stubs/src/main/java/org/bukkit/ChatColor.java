// Stand-in for Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	RED, YELLOW;

	@Override
	public String toString() {
		return this == RED ? "\u00a7c" : "\u00a7e";
	}

	public static String translateAlternateColorCodes(char alternate, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alternate)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
