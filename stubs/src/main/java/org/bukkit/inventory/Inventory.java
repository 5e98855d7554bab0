// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private final ItemStack[] slots;

	/**
	 * No multiple-of-nine size check, unlike Bukkit.createInventory.
	 */
	public Inventory(int size, String title) {
		this.title = title;
		slots = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	@Override
	public String toString() {
		return title + " " + Arrays.toString(slots);
	}
}
