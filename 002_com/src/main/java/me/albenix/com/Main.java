/*
 * Plugin entry point for the /ss command. The sender is teleported to a named online player, who
 * is shown a shared nine-slot GUI with a skull at slot 4, along with messages from the config. A
 * repeating task then reopens that GUI on the target every 6 ticks until they go offline, and the
 * frozen set tracks who has such a task. Listeners blocks clicks on the skull.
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

public class Main extends JavaPlugin implements CommandExecutor, Listener {
	public static Main instance;

	public void onEnable() {
		instance = this;
		final PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new Listeners(), this);
		// Defaults are copied and saved only when no config.yml exists yet, so an edited config is
		// kept.
		File config = new File(this.getDataFolder() + File.separator + "config.yml");
		if (!config.exists()) {
			this.getConfig().options().copyDefaults(true);
			saveConfig();
		}
		this.getLogger().info("§8[§fAlbenixGUI§8] §7Config load Correctly!");
	}

	public void onDisable() {

		this.getLogger().info("§8[§fAlbenixGUI§8] §7Plugin Disable!");
	}

	/**
	 * One inventory instance is shared by every target, and the task compares against it by
	 * reference, so it must not be replaced.
	 */
	Inventory inv = Bukkit.createInventory(null, 9, "§f§lYou are §b§lAlbenix");
	ItemStack is = new ItemStack(Material.SKULL_ITEM, 1);
	/**
	 * Holds the targets that have a running reopen task; add returning false stops a second task
	 * from starting for the same player.
	 */
	HashSet<Player> frozen = new HashSet<Player>();

	public boolean onCommand(final CommandSender commandSender, final Command cmd, final String commandLabel,
			final String[] args) {

		// The skull's name and lore are rebuilt on every call, before the sender check, so
		// ItemLore edits take effect without a restart.
		final ItemMeta yourItemStackMeta = is.getItemMeta();
		yourItemStackMeta.setDisplayName("§fYou are §b§lALBENIX");
		is.setItemMeta(yourItemStackMeta);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("ItemLore")));
		yourItemStackMeta.setLore(lore);
		is.setItemMeta(yourItemStackMeta);

		if (!(commandSender instanceof Player)) {
			commandSender.sendMessage("This Command is only for Players Console");
			return true;
		}
		Player player = (Player) commandSender;

		if (cmd.getName().equalsIgnoreCase("ss")) {
			if (player.hasPermission("ss.use")) {
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "§fUse §a/ss §c§l[Name]");
					return true;
				}

				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					player.sendMessage(ChatColor.RED + "§fPlayer no Found: §a" + args[0]);
					return true;

				}
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("msgadmin")));
				player.teleport(target.getLocation());
				inv.setItem(4, is);
				target.openInventory(inv);
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("msgtarget")));
				if (target.getInventory() != inv && frozen.add(target)) {

					// Keep reopening the GUI for the target every 6 ticks
					new BukkitRunnable() {
						

						// Runs every 6 ticks (0.3 s at 20 ticks per second). On logout the target
						// is removed from frozen and the task cancels itself, so a later /ss can
						// start a new one.
						public void run() {
							if (!target.isOnline()) {
								frozen.remove(target);
								cancel();
								return;
							}
							for (Player p : Bukkit.getOnlinePlayers()) {
								if (target.getOpenInventory().getTopInventory() != inv) {
									target.openInventory(inv);

								}
							}

						}
					}.runTaskTimer(this, 0, 6);

				}
			} else {
				player.sendMessage("Permission Denied!");
			}
		}
		return true;

	}

	public String color(String c) {
		return ChatColor.translateAlternateColorCodes('&', c);
	}
}
