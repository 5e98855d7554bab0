// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Location location;
	private Inventory openInventory;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	@Override
	public void sendMessage(String message) {
		print("reads: " + message);
	}

	/**
	 * Any permission is granted exactly when the player is op; Bukkit checks the node and its
	 * default.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		print("is at " + location);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public boolean isOnline() {
		return Bukkit.getServer().getPlayer(name) == this;
	}

	public InventoryView getOpenInventory() {
		return () -> openInventory;
	}

	public void openInventory(Inventory inventory) {
		print("sees " + inventory);
		openInventory = inventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			print("closed " + openInventory.getName());
		}
		openInventory = null;
	}

	private void print(String text) {
		System.out.println(name + " " + text);
	}
}
