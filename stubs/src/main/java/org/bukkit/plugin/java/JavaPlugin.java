// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private FileConfiguration config;

	public void init(String name) throws IOException {
		this.name = name;
		// The config is read once here, before onEnable; Bukkit loads it on first getConfig.
		config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(getDataFolder(), "config.yml"));
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		// A failure throws here, whereas Bukkit's saveConfig logs it.
		try {
			config.save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
