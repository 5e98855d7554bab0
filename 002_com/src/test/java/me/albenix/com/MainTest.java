/*
 * Exercises the AlbenixGUI plug-in in target/classes by enabling it inside a fresh
 * org.bukkit.Server and replaying console lines against it. Everything the players and the console
 * print is captured in buffer and compared as whole strings. The tests check the config written on
 * first enable and kept after an edit, the /ss freeze and its reopening window, the replies to bad
 * /ss uses, and clicks on the window.
 */
package me.albenix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	/**
	 * This file is deleted in setUp so that each enable starts with no saved config; the folder
	 * name follows the plugin name from plugin.yml.
	 */
	static final Path CONFIG = Paths.get("plugins/AlbenixGUI/config.yml");
	static final String WINDOW = "§f§lYou are §b§lAlbenix [null, null, null, null, 1 SKULL_ITEM §fYou are §b§lALBENIX"
			+ " [§7Stay online.], null, null, null, null]\n";
	final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	Server server;

	@Before
	public void setUp() throws Exception {
		Files.deleteIfExists(CONFIG);
		// From here on, every player message, window print and console reply goes into buffer.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		start();
	}

	/**
	 * Calling this again inside a test builds a new Server and re-enables the plug-in over
	 * whatever config file is on disk.
	 */
	void start() throws Exception {
		server = new Server();
		server.load(new File("target/classes"));
	}

	String run(String... lines) throws Exception {
		buffer.reset();
		for (String line : lines) {
			server.execute(line);
		}
		return buffer.toString("UTF-8");
	}

	@Test
	public void enablingWritesTheDefaultsAndKeepsAnEditedConfig() throws Exception {
		// On first enable the written file must equal the bundled config.yml line for line.
		assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(CONFIG));
		Files.write(CONFIG, "ItemLore: '&aEdited'\n".getBytes());
		start();
		assertTrue(run("join Admin op", "join Bob", "Admin /ss Bob").contains("[§aEdited]"));
		assertEquals("[ItemLore: '&aEdited']", Files.readAllLines(CONFIG).toString());
	}

	@Test
	public void ssFreezesTheTargetAndReopensItsWindow() throws Exception {
		assertEquals("Admin reads: §aThe player is frozen.\nAdmin is at 10.0 64.0 0.0\nBob sees " + WINDOW
				+ "Bob reads: §cYou are frozen.\n", run("join Admin op", "join Bob", "Admin /ss Bob", "tick 1"));
		server.getPlayer("Bob").closeInventory();
		assertEquals("Bob sees " + WINDOW, run("tick 6"));
		// After the quit, only the close printed by quit may appear, so the later ticks must not
		// reopen the window for Bob.
		assertEquals("Bob closed §f§lYou are §b§lAlbenix\n", run("quit Bob", "tick 6"));
	}

	@Test
	public void ssRefusesTheConsoleANonOpNoNameAndAnUnknownName() throws Exception {
		// "ss Eve" has no slash after a name, so it is dispatched with the console as sender.
		assertEquals("This Command is only for Players Console\nEve reads: Permission Denied!\n"
				+ "Admin reads: §c§fUse §a/ss §c§l[Name]\n"
				+ "Admin reads: §c§fPlayer no Found: §aNobody\n",
				run("join Admin op", "join Eve", "ss Eve", "Eve /ss Admin", "Admin /ss", "Admin /ss Nobody"));
	}

	@Test
	public void aClickOnTheHeadIsCancelledAndClosesTheWindowButNotOneOnAnEmptySlot() throws Exception {
		run("join Admin op", "join Bob", "Admin /ss Bob");
		// Slot 0 is empty: the listener must print nothing, and the stub prints "took" only for a
		// non-null item.
		assertEquals("", run("click Bob 0"));
		assertEquals("Bob closed §f§lYou are §b§lAlbenix\n", run("click Bob 4"));
	}
}
