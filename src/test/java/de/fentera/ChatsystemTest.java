/*
 * Loads the compiled plug-in from target/classes into a StandInServer and checks, by exact console
 * text, what it prints on enable, disable, join, quit, chat and in each player's tab list.
 */
package de.fentera;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.plugin.Plugin;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Plays console lines through the stand-in server into the plug-in that plugin.yml names. */
public class ChatsystemTest {

	/**
	 * The tests expect op to give OWNER, tab.mod to give MOD and no rank permission to give
	 * PLAYER.
	 */
	static final String OWNER = "§8[§4O§8] §7 ", MOD = "§8[§cM§8] §7 ", PLAYER = "§8[§7S§8] §7 ";

	ByteArrayOutputStream console = new ByteArrayOutputStream();
	StandInServer server;
	Plugin plugin;
	String enabled;

	@Before
	public void enable() throws Exception {
		server = new StandInServer(new PrintStream(console, true, "UTF-8"));
		plugin = server.load(new File("target/classes"));
		// Keeps the enable output and empties the buffer, so each test's first play returns only
		// its own lines.
		enabled = play();
	}

	String play(String... lines) throws Exception {
		for (String line : lines) {
			server.command(line);
		}
		String printed = console.toString("UTF-8");
		console.reset();
		return printed;
	}

	@Test
	public void enablesWithItsListeners() throws Exception {
		assertEquals("§aDas chatsystem ist Aktiv\n", enabled);
		assertEquals(PLAYER + "Ann§7 » hi\n", play("join Ann", "chat Ann hi", "quit Ann"));
		plugin.onDisable();
		assertEquals("§c§aDas chatsystem ist Passiv\n", play());
	}

	@Test
	public void joinIsSilentAndEveryTabListShowsAllByHighestRank() throws Exception {
		String tab = OWNER + "Ann\n" + MOD + "Ben\n" + PLAYER + "Cem\n";
		// Both players see the same list, with ranks in team-name order rather than join order.
		assertEquals(tab + tab, play("join Cem", "join Ann op", "join Ben tab.premium tab.mod", "tab Cem", "tab Ann"));
	}

	@Test
	public void quitIsSilentAndLeavesTheTabList() throws Exception {
		assertEquals(PLAYER + "Ben\n", play("join Ann tab.owner", "join Ben", "quit Ann", "tab Ben"));
	}

	@Test
	public void chatWritesHighestRankPrefixNameAndMessage() throws Exception {
		assertEquals(MOD + "Ben§7 » hello\n", play("join Ben tab.premium tab.mod", "chat Ben hello"));
	}

	@Test
	public void onlyChatColorMakesColourCodesAndPercentSurvives() throws Exception {
		// Cem lacks chat.color, so &a stays literal, and 5%s prints unchanged because the message
		// reaches String.format as an argument.
		assertEquals(MOD + "Ben§7 » §aHi 100%\n" + PLAYER + "Cem§7 » &aHi 5%s\n",
				play("join Ben tab.mod chat.color", "join Cem", "chat Ben &aHi 100%", "chat Cem &aHi 5%s"));
	}
}
