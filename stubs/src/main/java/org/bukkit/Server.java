// Stand-in for a Minecraft server that runs one plug-in from console lines.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private JavaPlugin plugin;
	private Map<?, ?> commands;
	private long tick;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Unlike BukkitScheduler, takes no plugin and returns no task; the Runnable is the key, so
	 * scheduling it twice keeps one entry.
	 */
	public void runTaskTimer(Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
	}

	public void cancelTask(Runnable task) {
		tasks.remove(task);
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		commands = (Map<?, ?>) description.get("commands");
		Bukkit.server = this;
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"));
		plugin.onEnable();
	}

	public boolean execute(String line) {
		String[] words = line.split(" ");
		switch (words[0]) {
			case "join":
				players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(10 * players.size(), 64, 0)));
				break;
			case "quit":
				players.remove(words[1].toLowerCase()).closeInventory();
				break;
			case "click":
				Player player = getPlayer(words[1]);
				int slot = Integer.parseInt(words[2]);
				InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory().getTopInventory(), slot);
				pluginManager.callEvent(event);
				if (!event.isCancelled() && event.getCurrentItem() != null) {
					System.out.println(words[1] + " took " + event.getCurrentItem());
					event.getInventory().setItem(slot, null);
				}
				break;
			case "tick":
				// Runs tasks due at the current tick, then advances the tick, iterating a copy so
				// that a task may cancel itself. With delay 0 and period 5, "tick 6" runs the task
				// at ticks 0 and 5.
				for (int i = Integer.parseInt(words[1]); i > 0; i--, tick++) {
					new LinkedHashMap<>(tasks).forEach((task, due) -> {
						if (due[0] <= tick) {
							task.run();
							due[0] += due[1];
						}
					});
				}
				break;
			case "stop":
				plugin.onDisable();
				return false;
			default:
				if (words.length > 1 && words[1].startsWith("/")) {
					dispatch(getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
				} else {
					dispatch(message -> System.out.println(message), line);
				}
		}
		return true;
	}

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.split(" ");
		if (commands.containsKey(words[0])) {
			((CommandExecutor) plugin).onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine() && server.execute(in.nextLine())) {
		}
	}
}
