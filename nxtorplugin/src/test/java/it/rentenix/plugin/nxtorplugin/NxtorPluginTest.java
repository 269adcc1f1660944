/*
 * Each test writes a console script, runs it through CraftServer.run with the compiled classes as
 * the plugin, and then checks the captured text, files under plugins/NxtorPlugin in the temporary
 * folder, or live Bukkit state. Most scripts start with an op and a non-op online, so one command
 * can be checked both when allowed and when refused. Lines sent to a player appear as "[name]
 * text", console lines have no bracket, and server actions such as kicks, hides, effects or
 * explosions start with "* ".
 */
package it.rentenix.plugin.nxtorplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs console lines on the stand-in server with the plugin loaded as it loads a jar. */
public class NxtorPluginTest {

	/**
	 * This is the prefix most messages are expected to start with, already written with § because
	 * the commands replace & in the config text.
	 */
	private static final String P = "§8[§bNxtorPlugin§8] ";
	/**
	 * The join-approval messages start with this prefix instead of P.
	 */
	private static final String ROJ = "§8[§cROJ§8] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CraftServer.run(folder.getRoot(), Collections.singletonList(new File("target/classes")),
				new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	/** Alex is an op (every permission), Bob is not. */
	private String runWithAlexAndBob(String... lines) throws Exception {
		// The three setup lines take indexes 0 to 2, and the caller's lines are copied in from
		// index 3.
		String[] all = new String[lines.length + 3];
		all[0] = "join Alex";
		all[1] = "op Alex";
		all[2] = "join Bob";
		System.arraycopy(lines, 0, all, 3, lines.length);
		return run(all);
	}

	/**
	 * The failure message includes the whole output, so a missing line can be compared with what
	 * was printed.
	 */
	private static void assertHas(String out, String... lines) {
		for (String line : lines) {
			assertTrue("missing: " + line + "\n" + out, out.contains(line));
		}
	}

	@Test
	public void enableWritesTheDataFilesAndShowsHealthBelowNames() throws Exception {
		// An empty script still loads and enables the plugin, and that is all this test needs.
		String out = run();
		for (String file : new String[] {"config.yml", "warp.yml", "spawn.yml", "bans.yml", "nicks.yml", "homes.yml", "Puh.yml"}) {
			assertTrue(file, new File(folder.getRoot(), "plugins/NxtorPlugin/" + file).isFile());
		}
		assertHas(out, "* objective health (health) shown as §c❤ at BELOW_NAME");
	}

	@Test
	public void flyTogglesTheSendersAndAnotherPlayersFlight() throws Exception {
		// Each /fly flips the current state, so the second player's flight goes on and then off.
		// Then come the refusals: an offline name, two arguments, the console with no argument,
		// and the non-op. The last /checkplayer shows the op still flying.
		String out = runWithAlexAndBob("Alex: /fly", "Alex: /fly Bob", "Alex: /fly Bob", "Alex: /fly Zed", "Alex: /fly Bob x", "/fly",
				"Bob: /fly", "/checkplayer Alex");
		assertHas(out, "[Alex] " + P + "§aFly enabled!", "[Alex] " + P + "§aFly enabled for §eBob§a!",
				"[Bob] " + P + "§eAlex §aenabled your fly!", "[Alex] " + P + "§cFly disabled for §eBob§c!",
				"[Bob] " + P + "§eAlex §cdisabled your fly!", "[Alex] " + P + "§cThe player §eZed §cis not online!",
				"[Alex] " + P + "§cUnknown argument!", P + "§cOnly a player can use this command!",
				"[Bob] " + P + "§cYou don't have the permission to do this!", "§7Flying: §etrue");
	}

	@Test
	public void healRestoresHealth() throws Exception {
		// Two hits leave the target at 18.0. /heal with a name sets it to 20.0, and /heal alone
		// heals the op.
		String out = runWithAlexAndBob("hit Alex Bob", "hit Alex Bob", "/checkplayer Bob", "Alex: /heal Bob", "/checkplayer Bob",
				"Alex: /heal");
		assertHas(out, "§7Health: §e18.0", "[Bob] " + P + "§aYou have been healed by §eAlex§a!",
				"[Alex] " + P + "§aYou healed §eBob§a!", "§7Health: §e20.0", "[Alex] " + P + "§aYou have been healed!");
	}

	@Test
	public void feedFeedsTheSenderOrAnotherPlayer() throws Exception {
		String out = runWithAlexAndBob("Alex: /feed", "Alex: /feed Bob", "Alex: /feed Zed", "Bob: /feed Alex");
		assertHas(out, "[Bob] " + P + "§cYou don't have the permission to do this!", "[Alex] " + P + "§aYou have been fed!", "[Bob] " + P + "§aYou have been fed by §eAlex§a!",
				"[Alex] " + P + "§aYou fed §eBob§a!", "[Alex] " + P + "§cThe player §eZed §cis not online!");
		// The fed-by line goes only to a named target, never to an op who feeds themselves.
		assertFalse(out.contains("[Alex] " + P + "§aYou have been fed by"));
	}

	@Test
	public void tpTakesTheSenderToThePlayer() throws Exception {
		String out = runWithAlexAndBob("Alex: /fly Bob", "move Bob -1 64 7", "Alex: /tp Bob", "/checkplayer Alex");
		assertHas(out, "[Alex] " + P + "§aTeleported to §eBob§a!", "§9X: §e-1.0", "§9Z: §e7.0");
	}

	@Test
	public void fakejoinAndFakeop() throws Exception {
		String out = runWithAlexAndBob("Alex: /fakejoin Steve", "Alex: /fakeop Bob", "Bob: /fakeop Alex");
		assertHas(out, "[Bob] §eSteve joined the game", "[Bob] §eYou are now op!", "[Alex] " + P + "§aYou fake-opped §eBob§a!", "[Bob] " + P + "§cYou don't have the permission to do this!");
		assertFalse(out.contains("[Alex] §eYou are now op!"));
	}

	@Test
	public void kickUsesItsOwnBroadcast() throws Exception {
		// The words after the name form the reason. After the kick the player is offline, so the
		// script cannot run a line for them.
		String out = runWithAlexAndBob("Alex: /kick Bob spam bot", "Bob: hi");
		assertHas(out, "[Bob] * kicked: " + P + "§cYou were kicked by §eAlex§c. Reason: §espam bot",
				"[Alex] " + P + "§aYou kicked §eBob§a!", "[Alex] " + P + "§eBob §cwas kicked by §eAlex§c. Reason: §espam bot",
				"cannot run \"Bob: hi\"");
	}

	@Test
	public void nickShowsInChat() throws Exception {
		// &c in the nickname becomes §c and the chat closes it with §r. "hi" arrives as "Hi"
		// because chat is capitalised. The non-op's nickname is refused, so "Queen" never appears.
		String out = runWithAlexAndBob("Alex: /nick &cKing", "Alex: hi", "Bob: /nick Queen");
		assertHas(out, "[Alex] " + P + "§aYour nickname is now §r§cKing§a!", "[Bob] <§cKing§r> Hi", "[Bob] " + P + "§cYou don't have the permission to do this!");
		assertFalse(out.contains("Queen"));
	}

	@Test
	public void reportTellsEveryStaffMember() throws Exception {
		// A player opped before joining still gets the staff alert, and the reported player does
		// not. Reporting yourself and leaving out the reason are each refused with their own
		// message.
		String out = runWithAlexAndBob("join Carl", "op Dave", "join Dave", "Bob: /report Carl flying", "Bob: /report Bob x",
				"Bob: /report Carl");
		assertHas(out, "[Bob] " + P + "§aYou reported §eCarl §afor §eflying§a!", "[Alex] §7Hacker: §eCarl", "[Dave] §7Hacker: §eCarl",
				"[Bob] " + P + "§cYou can't report yourself!", "[Bob] " + P + "§cUse: §6/report (player) (reason)");
		assertFalse(out.contains("[Carl] §7Hacker"));
		assertFalse(out.contains("[Bob] /report"));
	}

	@Test
	public void invseeOpensTheTargetsInventory() throws Exception {
		String out = runWithAlexAndBob("hold Bob diamond_sword", "Alex: /invsee Bob", "Alex: /invsee Zed");
		assertHas(out, "[Alex] * opened the inventory of Bob: hand DIAMOND_SWORD, helmet AIR",
				"[Alex] " + P + "§cThe player §eZed §cis not online!");
	}

	@Test
	public void setwarpAndWarp() throws Exception {
		// The warp is first missing, then set as "Shop" and reached as "shop". The replies print
		// "shop" both times, so warp names are matched regardless of case.
		String out = runWithAlexAndBob("Alex: /warp Shop", "Alex: /fly", "move Alex -1 64 9", "Alex: /setwarp Shop", "move Alex -2 64 0",
				"Alex: /warp shop", "/checkplayer Alex");
		assertHas(out, "[Alex] " + P + "§cThis warp does not exist!", "[Alex] " + P + "§aWarp §eshop §aset!",
				"[Alex] " + P + "§aTeleported to the warp §eshop§a!", "§9X: §e-1.0", "§9Z: §e9.0");
	}

	@Test
	public void broadcastJoinsTheWords() throws Exception {
		String out = runWithAlexAndBob("/broadcast hello &aall", "Bob: /broadcast x");
		assertHas(out, "[Bob] §8[§cBroadcast§8] §fhello §aall", "[Bob] " + P + "§cYou don't have the permission to do this!");
	}

	@Test
	public void clearchatSendsBlankLinesThenNamesTheAdmin() throws Exception {
		String out = runWithAlexAndBob("Alex: /clearchat");
		// With limit -1, split keeps trailing empty pieces, so the piece count minus one is the
		// number of blank lines the non-op got: exactly 101.
		assertEquals(101, out.split("\\[Bob\\] \n", -1).length - 1);
		assertHas(out, "[Bob] " + P + "§aThe chat has been cleared by §eAlex§a!");
	}

	@Test
	public void setspawnAndSpawn() throws Exception {
		// Before /setspawn the spawn is unset. After it, /spawn brings the op back to -1, 64, 3,
		// and the console is refused because it is not a player.
		String out = runWithAlexAndBob("Alex: /spawn", "Alex: /fly", "move Alex -1 64 3", "Alex: /setspawn", "move Alex -2 64 0", "Alex: /spawn",
				"/checkplayer Alex", "/spawn");
		assertHas(out, "[Alex] " + P + "§cThe spawn has not been set yet!", "[Alex] " + P + "§aSpawn set!",
				"[Alex] " + P + "§aTeleported to the spawn!", "§9X: §e-1.0", "§9Z: §e3.0", P + "§cOnly a player can use this command!");
	}

	@Test
	public void banKicksAndRefusesTheNextJoin() throws Exception {
		// The non-op cannot ban. The op's ban takes "x ray" as a two-word reason, kicks the target
		// and writes the name to bans.yml. The later join is kicked with the stored banner and
		// reason.
		String out = runWithAlexAndBob("Bob: /ban Alex cheat", "Alex: /ban Bob x ray", "join Bob");
		assertHas(out, "[Bob] " + P + "§cYou don't have the permission to do this!", "[Bob] * kicked: " + P + "§cYou were banned by §eAlex§c. Reason: §ex ray",
				"[Alex] " + P + "§eBob §cwas banned by §eAlex§c. Reason: §ex ray",
				"[Bob] * kicked: " + P + "§cYou are banned from this server by §eAlex§c. Reason: §ex ray");
		assertTrue(new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/NxtorPlugin/bans.yml").toPath()),
				StandardCharsets.UTF_8).contains("Bob"));
		assertNull(Bukkit.getPlayer("Bob"));
		assertFalse(out.contains("[Alex] * kicked"));
	}

	@Test
	public void aBrokenDataFileLeavesTheOthersLoaded() throws Exception {
		// Before start, warp.yml gets an unclosed YAML list that cannot load and bans.yml gets a
		// valid entry. The ban must still apply, so one broken file must not stop the others from
		// loading.
		File dir = new File(folder.getRoot(), "plugins/NxtorPlugin");
		dir.mkdirs();
		Files.write(new File(dir, "warp.yml").toPath(), "warps: [\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(dir, "bans.yml").toPath(),
				"banned_players:\n  Bob:\n    banner: Alex\n    reason: x ray\n".getBytes(StandardCharsets.UTF_8));
		assertHas(run("join Bob"), "[Bob] * kicked: " + P + "§cYou are banned from this server by §eAlex§c. Reason: §ex ray");
	}

	@Test
	public void chatOffBlocksAllButBypassHoldersUntilOnAgain() throws Exception {
		// With chat off, the non-op's line is blocked while the op's line goes through. After
		// /chat on the non-op can talk again. Every player is told of each switch.
		String out = runWithAlexAndBob("/chat off", "Bob: one", "Alex: two", "/chat on", "Bob: three");
		assertHas(out, "[Bob] " + P + "§cThe chat has been disabled!", "[Bob] " + P + "§cThe chat is disabled!", "[Bob] <Alex> Two",
				"[Bob] " + P + "§aThe chat has been enabled!", "[Alex] <Bob> Three");
		assertFalse(out.contains("<Bob> One"));
	}

	@Test
	public void checkplayerShowsThePlayer() throws Exception {
		String out = runWithAlexAndBob("Alex: /checkplayer Bob", "Alex: /checkplayer Zed");
		assertHas(out, "[Alex] §7Player: §eBob", "[Alex] §7World: §eworld", "[Alex] §9Y: §e64.0", "[Alex] §7Food: §e20",
				"[Alex] " + P + "§cThe player §eZed §cis not online!");
	}

	@Test
	public void tpvHidesTheSenderAndTeleports() throws Exception {
		// The op is hidden from the target and lands at the target's Z of 4.0.
		String out = runWithAlexAndBob("Alex: /fly Bob", "move Bob -1 64 4", "Alex: /tpv Bob", "/checkplayer Alex");
		assertHas(out, "[Bob] * Alex is hidden", "[Alex] " + P + "§aYou teleported to §eBob §ain vanish!", "§9Z: §e4.0");
	}

	@Test
	public void vanishAndUnvanish() throws Exception {
		String out = runWithAlexAndBob("Alex: /vanish", "Alex: /unvanish");
		assertHas(out, "[Bob] * Alex is hidden", "[Alex] " + P + "§aYou are now invisible!", "[Bob] * Alex is shown",
				"[Alex] " + P + "§aYou are now visible!");
	}

	@Test
	public void sethomeAndHome() throws Exception {
		// The first /home fails because homes.yml has no section under that name yet. After
		// /sethome at -1, 64, 6 and a move away, /home brings the player back there.
		String out = runWithAlexAndBob("Bob: /home", "Alex: /fly Bob", "move Bob -1 64 6", "Bob: /sethome", "move Bob -2 64 0", "Bob: /home",
				"/checkplayer Bob");
		assertHas(out, "[Bob] " + P + "§cYou haven't set a home yet!", "[Bob] " + P + "§aHome set!",
				"[Bob] " + P + "§aTeleported home!", "§9X: §e-1.0", "§9Z: §e6.0");
	}

	@Test
	public void hatPutsTheHandItemOnTheHead() throws Exception {
		// With an empty hand /hat is refused. With a diamond helmet held, it swaps with the empty
		// helmet slot, so AIR ends up in the hand.
		String out = runWithAlexAndBob("Alex: /hat", "hold Alex diamond_helmet", "Alex: /hat", "Alex: /invsee Alex");
		assertHas(out, "[Alex] " + P + "§cYou have nothing in your hand!", "[Alex] " + P + "§aEnjoy your new hat!",
				"[Alex] * opened the inventory of Alex: hand AIR, helmet DIAMOND_HELMET");
	}

	@Test
	public void muteBlocksChatUntilMutedAgain() throws Exception {
		// Each /mute flips the state: the first blocks the next chat line and the second lets the
		// following one through.
		String out = runWithAlexAndBob("Alex: /mute Bob", "Bob: one", "Alex: /mute Bob", "Bob: two", "Alex: /mute Zed");
		assertHas(out, "[Alex] " + P + "§aYou muted §eBob§a!", "[Bob] " + P + "§cYou are muted!", "[Alex] " + P + "§aYou unmuted §eBob§a!",
				"[Alex] <Bob> Two", "[Alex] " + P + "§cThe player §eZed §cis not online!");
		assertFalse(out.contains("<Bob> One"));
	}

	@Test
	public void helpopReachesStaff() throws Exception {
		// Only holders of the see permission get the relayed line, so the non-op sender gets just
		// the confirmation. An empty message shows the usage.
		String out = runWithAlexAndBob("Bob: /helpop I am stuck", "Bob: /helpop");
		assertHas(out, "[Alex] " + P + "§8[§cHelpOp§8] §eBob§7: §fI am stuck", "[Bob] " + P + "§aYour message has been sent to the staff!",
				"[Bob] " + P + "§cUse: §6/helpop (message)");
		assertFalse(out.contains("[Bob] " + P + "§8[§cHelpOp"));
	}

	@Test
	public void puhSeepuhAndRpr() throws Exception {
		// Reports are listed with lower-cased names. The first /rpr solves the report and the
		// second finds none, so solving removes it.
		String out = runWithAlexAndBob("Alex: /seepuh", "Alex: /puh Bob kill aura", "join Carl", "Alex: /puh Carl speed", "Alex: /seepuh", "Alex: /rpr Bob", "Alex: /rpr Bob");
		assertHas(out, "[Alex] " + P + "§cNo report is waiting for an answer!", "[Alex] " + P + "§aThe report on §eBob §ais waiting for an answer!",
				"[Alex] §ebob §7- §ekill aura", "[Alex] §ecarl §7- §espeed", "[Alex] " + P + "§aReport solved!", "[Alex] §7solved the report by §ebob",
				"[Alex] " + P + "§cNo report on this player!");
	}

	@Test
	public void infoShowsNameVersionAndAuthor() throws Exception {
		// These values come from the plugin description, so they must match the plugin's
		// description file.
		String out = run("/info");
		assertHas(out, "§7Name: §eNxtorPlugin", "§7Version: §e1.9", "§7Author: §erentenix");
	}

	@Test
	public void explodingArrowsToggle() throws Exception {
		// Only the shot fired while the toggle is on explodes, at its own coordinates with power
		// 5.0. The shots before enabling and after /earrows turns it off leave no explosion.
		String out = runWithAlexAndBob("shoot Bob 3 64 4", "Alex: /explodingarrows Bob", "shoot Bob 5 64 6", "Alex: /earrows Bob",
				"shoot Bob 7 64 8");
		assertHas(out, "[Alex] " + P + "§aExploding arrows enabled for §eBob§a!", "* explosion in world at 5.0, 64.0, 6.0, power 5.0",
				"[Alex] " + P + "§cExploding arrows disabled for §eBob§c!");
		assertFalse(out.contains("at 3.0, 64.0, 4.0"));
		assertFalse(out.contains("at 7.0, 64.0, 8.0"));
	}

	@Test
	public void nxtorpluginListsCommandsForPlayerAndConsole() throws Exception {
		String out = runWithAlexAndBob("Alex: /nxtorplugin", "/nxtorplugin");
		assertHas(out, "[Alex] §6All commands available for the player: ", "[Alex] §a/setwarp ", "§6All commands available for the console:");
	}

	@Test
	public void freezePullsMovesBackUntilFreezeAgain() throws Exception {
		// While frozen, a move to x 1.2 is undone and the player sees X 0.0. After the second
		// /freeze the same move stays at 1.2.
		String out = runWithAlexAndBob("Alex: /freeze Bob", "move Bob 1.2 64 0", "/checkplayer Bob", "Alex: /freeze Bob",
				"move Bob 1.2 64 0", "/checkplayer Bob");
		assertHas(out, "[Alex] " + P + "§aYou froze §eBob§a!", "[Bob] " + P + "§cYou are frozen, you can't move!", "§9X: §e0.0",
				"[Alex] " + P + "§aYou unfroze §eBob§a!", "§9X: §e1.2");
	}

	@Test
	public void rojHoldsJoiningPlayersUntilAccepted() throws Exception {
		// config.yml is written before start with only "Enabled: true", which turns on the
		// join-approval hold that is off by default.
		File config = new File(folder.getRoot(), "plugins/NxtorPlugin/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Enabled: true\n".getBytes(StandardCharsets.UTF_8));
		// The op joins first and is accepted from the console, so only the second player is held.
		// That player is blinded and confused, staff hear a sound and get an accept line, and the
		// move, chat and command are each blocked until /roj accept.
		String out = run("op Alex", "join Alex", "roj accept Alex", "join Bob", "move Bob 1.2 64 0", "Bob: hi", "Bob: /spawn",
				"Alex: /roj accept Bob", "Bob: free");
		assertHas(out, "[Bob] " + ROJ + "§cYou can't play until a staff member accepts you!", "[Bob] * effect CONFUSION added",
				"[Bob] * effect BLINDNESS added", "[Alex] * sound ORB_PICKUP", "[Alex] " + ROJ + "§eBob §7wants to play: §a/roj accept Bob",
				"[Bob] " + ROJ + "§cYou can't move until a staff member accepts you!",
				"[Bob] " + ROJ + "§cYou can't chat until a staff member accepts you!",
				"[Bob] " + ROJ + "§cYou can't use commands until a staff member accepts you!",
				"[Bob] " + ROJ + "§aYou have been accepted by §eAlex§a, have fun!", "[Alex] " + ROJ + "§aYou accepted §eBob§a!",
				"[Bob] * effect BLINDNESS removed", "[Alex] <Bob> Free");
		assertFalse(out.contains("<Bob> Hi"));
	}

	@Test
	public void rojIsDisabledByDefault() throws Exception {
		// Without "Enabled: true", the accept command only says the function is off, and chat
		// works from the start.
		String out = runWithAlexAndBob("Alex: /roj accept Bob", "Bob: hi");
		assertHas(out, "[Alex] " + ROJ + "§cThis function is disabled!", "[Alex] <Bob> Hi");
	}

	@Test
	public void chatIsCapitalised() throws Exception {
		// "hELLO World" becomes "Hello world": the first letter in upper case and the rest in
		// lower case.
		assertHas(runWithAlexAndBob("Bob: hELLO World"), "[Alex] <Bob> Hello world");
	}

	@Test
	public void risingWithoutFlightIsPulledBackAndReported() throws Exception {
		// The player makes four moves without flight, starting on the ground at 64. They end at 0,
		// 65.4, 0 and the op gets three alerts, so the first rise stands and the three later moves
		// are each reported and undone. The console sees the alert, the mover does not.
		String out = runWithAlexAndBob("move Bob 0 65.4 0", "move Bob 0 66.9 0", "move Bob 0 65.4 1.6", "move Bob -1.6 65.4 0",
				"/checkplayer Bob");
		String alert = "§8[§4AntiCheat§8] §eBob §cmay be using §eFly§c!";
		assertHas(out, "[Alex] " + alert, "\n" + alert, "§9X: §e0.0", "§9Y: §e65.4", "§9Z: §e0.0");
		// The piece count minus one is the number of alerts the op got.
		assertEquals(3, out.split(Pattern.quote("[Alex] " + alert), -1).length - 1);
		assertFalse(out.contains("[Bob] " + alert));
	}

	@Test
	public void hitFromBeyondFiveBlocksIsReported() throws Exception {
		// The first hit comes from the same spot and passes. After the attacker moves to 0, 64, 5,
		// the second hit is reported, and equal indexes show it is reported only once.
		String out = runWithAlexAndBob("Alex: /fly Bob", "hit Bob Alex", "move Bob 0 64 5", "hit Bob Alex");
		String alert = "[Alex] §8[§4AntiCheat§8] §eBob §cmay be using §eReach§c!";
		assertHas(out, alert);
		assertEquals(out.indexOf(alert), out.lastIndexOf(alert));
	}

	@Test
	public void deadPlayerIsRespawned() throws Exception {
		// One tick of waiting is enough for the respawn that is scheduled one tick after death.
		// The player comes back at 0, 64, 0, not at the spot where they died.
		String out = runWithAlexAndBob("Alex: /fly Bob", "move Bob -3 64 0", "die Bob", "wait 1");
		assertHas(out, "* Bob died", "[Bob] * respawned at 0.0, 64.0, 0.0");
	}

	@Test
	public void joinGivesThePlayerAUser() throws Exception {
		run("join Alex");
		Player alex = Bukkit.getPlayer("Alex");
		// getUser is invoked with a null receiver, so it is static. The test reaches it through
		// the loaded plugin's own class instead of a direct reference.
		Object user = Bukkit.getPluginManager().getPlugin("NxtorPlugin").getClass().getMethod("getUser", Player.class).invoke(null, alex);
		assertNotNull(user);
		// The User must hold the same Player object that Bukkit returns.
		assertSame(alex, user.getClass().getMethod("getPlayer").invoke(user));
	}
}
