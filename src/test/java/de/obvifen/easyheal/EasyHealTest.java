/*
 * Drives the plug-in end to end: each test deletes its config, points System.out at a buffer,
 * builds a fresh server and enables the plug-in, then feeds console lines through run and searches
 * the printed text. Chat appears as "[name] text", and a heal or feed also prints "health" or
 * "food" lines, so the absence of those words proves that nothing was restored.
 */
package de.obvifen.easyheal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Enables the plug-in through the server stand-in, in target/server, and runs console lines. */
class EasyHealTest {
	/**
	 * Expected start of every plug-in chat message, with the colour codes in their printed
	 * section-sign form.
	 */
	static final String PREFIX = "§b§lEasyHeal §8| ";
	/**
	 * Matches the data folder that load builds from the plugin.yml name, relative to the working
	 * directory; deleting it makes saveDefaultConfig copy the default anew, so an edit by one test
	 * never reaches the next.
	 */
	final File config = new File("plugins/EasyHeal/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;

	@BeforeEach
	void enable() throws Exception {
		config.delete();
		// Must happen before the server is built, since the enable message is printed during load
		// and is read at 41 without run.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new StandInServer();
		server.load(getClass().getClassLoader());
	}

	/**
	 * Resets first, so the result holds only the output of these lines; lines run in order, so a
	 * "join" must come before any "as" for that player.
	 */
	String run(String... lines) {
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enablingWritesTheConfigAndRegistersHeal() {
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("[EasyHeal] Das Plugin wurde erfolgreich geladen!"));
		assertTrue(config.isFile());
		// A line without "as" comes from the console, which is refused as a non-player before any
		// heal.
		assertTrue(run("heal").contains("[CONSOLE] Du musst ein Spieler sein!"));
	}

	@Test
	void healRestoresTheSender() {
		// Alex joins with health 4 and food 3; the mixed-case node still counts because permission
		// checks ignore case.
		String out = run("join Alex 4 3 EasyHeal.heal", "as Alex heal");
		assertTrue(out.contains("[Alex] health 20.0\n[Alex] food 25\n[Alex] " + PREFIX + "§aDu wurdest geheilt!"), out);
	}

	@Test
	void healRestoresANamedPlayerAndTellsBoth() {
		// "bob" in lower case still finds Bob, since player lookup ignores case; Bob needs no
		// nodes of his own.
		String out = run("join Alex 4 3 easyheal.heal.others", "join Bob 6 2", "as Alex heal bob");
		assertTrue(out.contains("[Bob] health 20.0\n[Bob] food 25\n[Bob] " + PREFIX + "§aDu wurdest von §6Alex §ageheilt!"), out);
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu hast den Spieler §6Bob §aerfolgreich geheilt!"), out);
	}

	@Test
	void reloadconfigAppliesTheChangedFile() throws Exception {
		// The plug-in read the old text at enable, so "Neu!" can only appear after reloadconfig
		// has run, which is why it comes before heal.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("&aDu wurdest geheilt!", "&aNeu!"));
		String out = run("join Alex 4 3 easyheal.heal easyheal.easyheal", "as Alex easyheal reloadconfig", "as Alex heal");
		assertTrue(out.contains("[Alex] " + PREFIX + "§eDie Konfiguration wurde erfolgreich neu geladen!"), out);
		assertTrue(out.contains("[Alex] " + PREFIX + "§aNeu!"), out);
	}

	@Test
	void healRefusesWithoutPermissionAndNamesWhoIsNotOnline() {
		String out = run("join Bob 6 2", "as Bob heal", "as Bob heal Bob", "as Bob easyheal reloadconfig");
		assertTrue(out.contains("[Bob] " + PREFIX + "§cKeine Rechte!\n[Bob] " + PREFIX + "§cKeine Rechte!"), out);
		assertFalse(out.contains("health") || out.contains("neu geladen"), out);
		// Bob is still online from the first run; only the buffer was reset.
		out = run("join Alex 4 3 easyheal.heal.others", "as Alex heal Carl", "heal Alex");
		assertTrue(out.contains("[Alex] " + PREFIX + "§cDer Spieler §6Carl §cist nicht online!"), out);
		assertTrue(out.contains("[CONSOLE] Du musst ein Spieler sein!"), out);
		assertFalse(out.contains("health"), out);
	}

	@Test
	void feedFillsTheFoodOfTheSenderAndOfANamedPlayer() {
		// Feed messages carry no §6 around the name, unlike heal.
		String out = run("join Alex 5 3 easyheal.feed easyheal.feed.others", "join Bob 7 1", "as Alex feed", "as Alex feed Bob");
		assertTrue(out.contains("[Alex] food 25\n[Alex] " + PREFIX + "§aDeine Hungerkeulen wurden wieder aufgefüllt!"), out);
		assertTrue(out.contains("[Bob] food 25\n[Bob] " + PREFIX + "§aDu wurdest von Alex §agefüttert!"), out);
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu hast den Spieler Bob §aerfolgreich gefüttert!"), out);
		assertFalse(out.contains("health"), out);
	}

	@Test
	void healallRestoresTheSenderAndANamedPlayer() {
		String out = run("join Alex 5 3 easyheal.healall easyheal.healall.others", "join Bob 7 1", "as Alex healall", "as Alex healall Bob");
		assertTrue(out.contains("[Alex] health 20.0\n[Alex] food 25\n[Alex] " + PREFIX + "§aDu wurdest komplett geheilt!"), out);
		assertTrue(out.contains("[Bob] health 20.0\n[Bob] food 25\n[Bob] " + PREFIX + "§aDu wurdest von Alex §akomplett geheilt!"), out);
		assertTrue(out.contains("[Alex] " + PREFIX + "§aDu hast den Spieler Bob §aerfolgreich komplett geheilt!"), out);
	}

	@Test
	void feedAndHealallCheckTheConsoleTheArgumentsAndTheOthersNode() {
		// Console feed with a name works, console healall without one gets the hint, too many
		// arguments give the usage line, and a name without the ".others" node is refused.
		String out = run("join Alex 5 3 easyheal.feed", "join Bob 7 1 easyheal.healall", "feed Bob", "healall",
				"as Alex feed Bob Alex", "as Alex feed Bob", "as Bob healall Alex");
		assertTrue(out.contains("[Bob] food 25\n[Bob] " + PREFIX + "§aDu wurdest von CONSOLE erfolgreich gefüttert!\n[CONSOLE] "
				+ PREFIX + "§aDu hast den Spieler Bob erfolgreich gefüttert!"), out);
		assertTrue(out.contains("[CONSOLE] " + PREFIX + "§cDa du dich nicht selbst heilen kannst darfst du nur §6/healall <SPIELER> §cbenutzen!"), out);
		assertTrue(out.contains("[Alex] " + PREFIX + "§cBitte benutze /feed oder /feed <SPIELER>!"), out);
		assertTrue(out.contains("[Alex] " + PREFIX + "§cKeine ausreichende Rechte!"), out);
		assertTrue(out.contains("[Bob] " + PREFIX + "§cKeine ausreichende Rechte!"), out);
		assertFalse(out.contains("[Alex] food") || out.contains("health"), out);
	}
}
