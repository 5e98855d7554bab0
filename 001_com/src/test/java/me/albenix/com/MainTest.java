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
	static final Path CONFIG = Paths.get("plugins/ScrenshareTools/config.yml");
	static final String WINDOW = "\u00a7cYou are in review! [null, null, null, null, 1 SKULL_ITEM \u00a7cYou are in review"
			+ " you have 5 minutes. [\u00a77Stay online.], null, null, null, null]\n";
	final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	Server server;

	@Before
	public void setUp() throws Exception {
		Files.deleteIfExists(CONFIG);
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		start();
	}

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
		assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml"))), new String(Files.readAllBytes(CONFIG)));
		Files.write(CONFIG, "ItemLore: '&aEdited'\n".getBytes());
		start();
		assertTrue(run("join Admin op", "join Bob", "Admin /ss Bob").contains("[\u00a7aEdited]"));
		assertEquals("ItemLore: '&aEdited'\n", new String(Files.readAllBytes(CONFIG)));
	}

	@Test
	public void ssFreezesTheTargetAndReopensItsWindow() throws Exception {
		assertEquals("Admin reads: \u00a7aThe player is frozen.\nAdmin is at 10.0 64.0 0.0\nBob sees " + WINDOW
				+ "Bob reads: \u00a7cYou are frozen.\n", run("join Admin op", "join Bob", "Admin /ss Bob", "tick 1"));
		server.getPlayer("Bob").closeInventory();
		assertEquals("Bob sees " + WINDOW, run("tick 6"));
	}

	@Test
	public void ssRefusesTheConsoleANonOpNoNameAndAnUnknownName() throws Exception {
		assertEquals("Only players can use this command\nEve reads: Permission denied!\n"
				+ "Admin reads: \u00a7eUse the /ss [name] command to froze a user\n"
				+ "Admin reads: \u00a7cThat player does not exist or is not connectedNobody\n",
				run("join Admin op", "join Eve", "ss Eve", "Eve /ss Admin", "Admin /ss", "Admin /ss Nobody"));
	}

	@Test
	public void aClickOnTheHeadIsCancelledAndClosesTheWindow() throws Exception {
		run("join Admin op", "join Bob", "Admin /ss Bob");
		assertEquals("Bob closed \u00a7cYou are in review!\n", run("click Bob 4"));
	}

	@Test
	public void colorTranslatesAmpersandCodes() {
		assertEquals("\u00a7aText", new Main().color("&aText"));
	}
}
