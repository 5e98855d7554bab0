/*
 * Plugin entry point that registers the click listener, writes the default config, and handles the
 * ss command. The command moves the staff player to the target, puts a named head in one shared
 * inventory and opens it for the target. It then starts a repeating task that reopens that
 * inventory whenever the target has something else open, until the target goes offline. The frozen
 * set limits each target to one such task.
 */
package me.albenix.com;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements CommandExecutor, Listener
{
    /**
     * Assigned in onEnable, so it stays null until the plugin is enabled.
     */
    public static Main instance;
    @Override
    public void onEnable() {
        instance = this;
        final PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new Listeners(), this);
        final File config = new File(this.getDataFolder() + File.separator + "config.yml");
        // Defaults are copied only when no config.yml exists, so an edited file is never
        // overwritten.
        if (!config.exists()) {
            this.getConfig().options().copyDefaults(true);
            this.saveConfig();
        }
        this.getLogger().info("\ufffd8[\ufffdfScrenshareTools\ufffd8] \ufffd7Configuration reloaded correctly!!");
    }

    public void onDisable() {
        this.getLogger().info("\ufffd8[\ufffdfScrenshareTools\ufffd8] \ufffd7Plugin disable!");
    }

    /**
     * One inventory instance serves every frozen target, and the reopen task compares against it
     * by reference.
     */
    Inventory inv = Bukkit.createInventory(null, 9, "\u00a7cYou are in review!");
    ItemStack is = new ItemStack(Material.SKULL_ITEM, 1);
    /**
     * Holds targets with a running reopen task; add returns false for a target already present,
     * which keeps a second task from starting.
     */
    HashSet<Player> frozen = new HashSet<>();

    @Override
    public boolean onCommand(CommandSender commandSender, Command cmd, String commandLabel, String[] args)
    {
        // The head's name and lore are rebuilt on each invocation, before the sender check, so a
        // changed ItemLore value shows on the next use.
        final ItemMeta yourItemStackMeta = this.is.getItemMeta();
        yourItemStackMeta.setDisplayName("\u00a7cYou are in review you have 5 minutes.");
        this.is.setItemMeta(yourItemStackMeta);
        final ArrayList<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("ItemLore")));
        yourItemStackMeta.setLore(lore);
        this.is.setItemMeta(yourItemStackMeta);
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("Only players can use this command");
            return true;
        }
        final Player player = (Player)commandSender;
        if (cmd.getName().equalsIgnoreCase("ss"))
        {
            if (player.hasPermission("ss.use"))
            {
                if(args.length == 0){
                    player.sendMessage(ChatColor.YELLOW + "Use the /ss [name] command to froze a user");
                    return true;
                }
                final Player target = Bukkit.getServer().getPlayer(args[0]);
                if (target == null){
                    player.sendMessage(ChatColor.RED + "That player does not exist or is not connected" + args[0]);
                    return true;
                }
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("adminmsg")));
                player.teleport(target.getLocation());
                // Slot 4 is the middle of the nine slots.
                this.inv.setItem(4, this.is);
                target.openInventory(this.inv);
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("msgtarget")));
                if (target.getInventory() != this.inv && frozen.add(target)) {
                    // Keep reopening the review inventory for the target every 6 ticks
                    new BukkitRunnable()
                            {
                                // With delay 0 and period 6, this runs immediately and then every
                                // 6 ticks, about 0.3 seconds at 20 ticks per second.
                                public void run()
                                {
                                    // Removing the target and cancelling here is the only place a
                                    // target leaves frozen, so a later ss on them starts a new
                                    // task.
                                    if (!target.isOnline()) {
                                        frozen.remove(target);
                                        cancel();
                                    } else if (target.getOpenInventory().getTopInventory() != inv) {
                                        target.openInventory(inv);
                                    }
                                }
                            }.runTaskTimer(this, 0L, 6L);
                }
            }
            else {
                player.sendMessage("Permission denied!");
            }
        }
        return true;
    }

    public String color(final String c) {
        // Turns '&' colour codes into Minecraft colour codes, so "&cHi" shows "Hi" in red.
        return ChatColor.translateAlternateColorCodes('&', c);
    }




}
