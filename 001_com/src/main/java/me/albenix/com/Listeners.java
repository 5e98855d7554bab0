/*
 * Cancels a click on the named head item inside the freeze inventory that Main opens, then closes
 * the clicker's inventory.
 */
package me.albenix.com;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Listeners implements Listener
{

    @EventHandler
    public void onChestClickEvent(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player))
        {
            return;
        }
        Player p = (Player) e.getWhoClicked();
        // Both checks compare display text only, so they must stay identical to the title and item
        // name strings set in Main.
        if (e.getInventory().getName().equalsIgnoreCase("\u00a7cYou are in review!"))
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("\u00a7cYou are in review you have 5 minutes."))
            {
                e.setCancelled(true);
                p.closeInventory();
            }
    }

}
