/*
 * Stops a frozen player from using the skull in the /ss GUI: a click on it is cancelled and the
 * view closed, and Main's repeating task reopens the GUI.
 */
package me.albenix.com;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Listeners implements Listener {
	
	
	@EventHandler
	public void onChestClickEvent(InventoryClickEvent e){
			if(e.getWhoClicked() instanceof Player){
			Player p = (Player) e.getWhoClicked();
			// The title and display name must match the strings Main gives the inventory and skull
			// exactly.
			if(e.getInventory().getName().equalsIgnoreCase("§f§lYou are §b§lAlbenix")
					&& e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()
					&& e.getCurrentItem().getItemMeta().hasDisplayName()
					&& (e.getCurrentItem().getItemMeta().getDisplayName().contains("§fYou are §b§lALBENIX")))
					  {
				 e.setCancelled(true);
				 p.closeInventory();
				
			}
		}
			
	}

}
