/*
 * Each test scripts console lines such as joins, ops, moves, player commands and tick waits, runs
 * them through CraftServer.run with the compiled classes as the plugin, and asserts on the
 * captured text. Packets sent to a player show up as "[name] * packet" lines, so a check's fake
 * player can be followed by its entity id from spawn to destroy. Several assertions compare
 * indexes in the output, so they test the order of events and not only that they happened.
 */
package it.rentenix.plugin.antikillaura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs console lines on the stand-in server with the plugin loaded as it loads a jar. */
public class AntiKillauraTest {

	/**
	 * Each test gets a new server folder, so plugin data never carries over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The lines are joined with newlines into one reader, so the server takes them in script
	 * order. The output is decoded as UTF-8 to keep the § signs.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CraftServer.run(folder.getRoot(), Collections.singletonList(new File("target/classes")),
				new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	@Test
	public void aaShowsVersionAuthorLinkAndUsage() throws Exception {
		String out = run("join Alex", "Alex: /aa");
		assertTrue(out.contains("[Alex] §6AntiKillaura §e1.0 §6by §erentenix"));
		assertTrue(out.contains("[Alex] §7https://www.spigotmc.org/resources/antikillaura-free.78404/"));
		assertTrue(out.contains("[Alex] §e- /aa check (player)"));
	}

	@Test
	public void checkRefusesWrongUseOfflineNameAndNonOp() throws Exception {
		// The op gets the usage and offline replies and the non-op is refused. None of these paths
		// may send any packet.
		String out = run("join Alex", "op Alex", "join Bob", "Alex: /aa check", "Alex: /aa check Zed", "Bob: /aa check Alex");
		assertTrue(out.contains("[Alex] §8[§cAntiKillaura§8] §cUse: §6/aa check (player)"));
		assertTrue(out.contains("[Alex] §8[§cAntiKillaura§8] §cThis player is offline!"));
		assertTrue(out.contains("[Bob] §8[§cAntiKillaura§8] §cYou don't have the permission to do this!"));
		assertFalse(out.contains("packet"));
	}

	@Test
	public void checkShowsTheNpcBesideTheTargetToEveryoneAndDestroysItAfterTheTicks() throws Exception {
		// The target stands at 10, 64, 10 and the spawn is expected at 11, 65, 12, an offset of
		// +1, +1, +2. The unknown command "marker" only tags the output after 99 ticks, so a
		// destroy printed after it happened at tick 100.
		String out = run("join Alex", "op Alex", "join Bob", "move Bob 10 64 10", "Alex: /aa check Bob", "wait 99", "marker",
				"wait 1");
		assertTrue(out.contains("[Alex] §aChecking §eBob §afor kill aura..."));
		Matcher spawn = Pattern.compile("\\[Bob\\] \\* packet PacketPlayOutNamedEntitySpawn entity (\\d+) at 11.0, 65.0, 12.0")
				.matcher(out);
		assertTrue(spawn.find());
		// This id links the later destroy packet to this spawn.
		String id = spawn.group(1);
		int marker = out.indexOf("Unknown command: marker");
		for (String player : new String[] {"Alex", "Bob"}) {
			String packet = "[" + player + "] * packet ";
			// Each viewer must get the player-info ADD before the spawn with that id, get a
			// REMOVE, and get the destroy only after the marker.
			assertTrue(out.indexOf(packet + "PacketPlayOutPlayerInfo ADD_PLAYER") < out.indexOf(packet + "PacketPlayOutNamedEntitySpawn entity " + id));
			assertTrue(out.contains(packet + "PacketPlayOutPlayerInfo REMOVE_PLAYER"));
			assertTrue(out.indexOf(packet + "PacketPlayOutEntityDestroy entities [" + id + "]") > marker);
		}
	}

	@Test
	public void twoChecksAtOnceEachDestroyTheirOwnNpc() throws Exception {
		// The console checks the op while the first check is still running, so two fake players
		// exist at the same time.
		String out = run("join Alex", "op Alex", "join Bob", "Alex: /aa check Bob", "/aa check Alex", "wait 100");
		Matcher spawn = Pattern.compile("\\[Bob\\] \\* packet PacketPlayOutNamedEntitySpawn entity (\\d+)").matcher(out);
		assertTrue(spawn.find());
		String first = spawn.group(1);
		assertTrue(spawn.find());
		// Different ids show that each check spawned its own entity and then destroyed it.
		assertFalse(first.equals(spawn.group(1)));
		for (String id : new String[] {first, spawn.group(1)}) {
			assertTrue(id, out.contains("[Bob] * packet PacketPlayOutEntityDestroy entities [" + id + "]"));
		}
	}

	@Test
	public void secondCheckWithinFiveSecondsGivesTheCooldown() throws Exception {
		String out = run("join Alex", "op Alex", "join Bob", "Alex: /aa check Bob", "Alex: /aa check Bob");
		assertTrue(out.contains("[Alex] §8[§cAntiKillaura§8] §cWait a few seconds before the next check!"));
		String spawn = "[Alex] * packet PacketPlayOutNamedEntitySpawn";
		// Equal first and last index means the op got exactly one spawn packet, so the second
		// check sent nothing.
		assertEquals(out.indexOf(spawn), out.lastIndexOf(spawn));
	}
}
