/*
 * JUnit tests that drive the plugin through a Server object that loads, stops, ticks and joins
 * players. Each test starts from an empty plugins folder, points the updater at a port that cannot
 * answer, loads Core, and joins Alice as op and Bob with ChatClear.Use. Tests then send chat and
 * commands, click menus, hit, shoot and place blocks, and assert on the messages each sender
 * received.
 */
package Main;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Comparator;
import org.bukkit.Server;
import org.bukkit.block.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.*;

public class CoreTest {
	Server server = new Server();
	Core core;
	Player alice, bob;

	@Before
	public void start() throws Exception {
		// Deletes deepest paths first, since reverse order puts files before their folders, so no
		// config or file from an earlier test remains.
		if(new File("plugins").exists()) Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		// Nothing answers on port 1, so the update check fails quickly with the connect error that
		// the first test expects.
		System.setProperty("updater.url", "http://localhost:1/");
		core = (Core) server.load();
		alice = server.join("Alice");
		alice.op = true;
		bob = server.join("Bob");
		bob.permissions.add("ChatClear.Use");
	}
	static String last(CommandSender s){ return s.messages.get(s.messages.size() - 1); }
	/**
	 * The expected text assumes the plugin prefix is "[Chat] ".
	 */
	static void said(CommandSender s, String message){ assertEquals("[Chat] " + message, last(s)); }
	CommandSender console(){ return server.getConsoleSender(); }
	/**
	 * stop runs onDisable and drops the listeners and tasks before a fresh Core is loaded, so only
	 * what was saved to files survives.
	 */
	void restart() throws Exception {
		server.stop();
		core = (Core) server.load();
	}
	/**
	 * Bob must be offline now and must be kicked again, with the given reason, when he rejoins.
	 */
	void assertBanned(String reason){
		assertFalse(bob.isOnline());
		server.join("Bob");
		assertFalse(bob.isOnline());
		assertEquals("kicked: [Chat] " + reason, last(bob));
	}

	@Test
	public void enableWritesFilesAndDisableKeepsToggles() throws Exception {
		assertTrue(new File("plugins/ChatModeration/Commands.json").exists());
		said(console(), "[Updater] ERROR: Couldn't connect to dev.bukkit.org!");
		// Bob turns private messages on and Alice turns spy on before the restart. The later
		// assertions show that both settings survived it.
		bob.permissions.add("ChatClear.pm");
		bob.chat("/c pm");
		alice.chat("/c spy");
		restart();
		bob.chat("/c spy");
		said(alice, "[Spy] Bob: /c spy");
		alice.chat("/c msg Bob hi");
		assertEquals("[Alice -> me] hi", last(bob));
	}
	@Test
	public void helpShowsPages(){
		// "/c" with no arguments opens a menu that lists "/c settings".
		alice.chat("/c");
		assertTrue(alice.open.toString().contains("/c settings"));
		alice.chat("/c help 1");
		assertTrue(alice.open.toString().startsWith("/c clear"));
		// A page that is not a number falls back to page 0.
		alice.chat("/c help x");
		assertEquals("Hilfe Seite 0", alice.open.getTitle());
		alice.chat("/c help 7");
		said(alice, "Diese Seite gibt es nicht.");
	}
	@Test
	public void settingsClickRunsCommand(){
		alice.chat("/c settings");
		// Slot 1 holds "spy" in the settings menu.
		alice.click(1);
		said(alice, "Spychat wurde auf §aaktiv §r gesetzt.");
	}
	@Test
	public void muteStopsChatAndMuteGuiUnmutes(){
		alice.chat("/c mute Bob 60 spam");
		said(bob, "Du wurdest fuer 60 Sekunden gemutet. spam");
		bob.chat("hi");
		said(bob, "Du bist gemutet.");
		alice.chat("/c mute");
		// Only Bob is muted, so he fills slot 0, and clicking that slot unmutes him.
		assertEquals("Bob", alice.open.toString());
		alice.click(0);
		bob.chat("hi");
		assertEquals("<Bob> hi", last(alice));
	}
	@Test
	public void unmuteAndEndedMute(){
		alice.chat("/c mute Bob 60");
		alice.chat("/c unmute Bob");
		bob.chat("hi");
		assertEquals("<Bob> hi", last(alice));
		// A 0-second mute has already ended, so "ho" goes through, onChat clears the flag, and the
		// unmute that follows finds him not muted.
		alice.chat("/c mute Bob 0");
		bob.chat("ho");
		alice.chat("/c demute Bob");
		said(alice, "Bob ist nicht gemutet.");
		assertTrue(alice.messages.contains("<Bob> ho"));
	}
	@Test
	public void banBowBansWhoItHits(){
		alice.chat("/c banbow");
		alice.shoot(bob);
		assertBanned("Du wurdest gebannt.");
	}
	@Test
	public void banSwordBansWhoItHits(){
		alice.chat("/c bansword");
		alice.hit(bob);
		assertBanned("Du wurdest gebannt.");
	}
	@Test
	public void tbanEndsAfterItsTime() throws Exception {
		// After a 1-second ban and 1000 ms of sleep the end time has passed, so getBan drops the
		// ban when Bob joins.
		alice.chat("/c tban Bob 1 spam");
		assertBanned("spam");
		Thread.sleep(1000);
		server.join("Bob");
		assertTrue(bob.isOnline());
	}
	@Test
	public void banAndBanGui(){
		alice.chat("/c ban");
		// Players are listed in join order, so slot 1 is Bob. In the time menu, slot 2 is "60".
		alice.click(1);
		assertEquals("Zeit fuer Bob", alice.open.getTitle());
		alice.click(2);
		assertBanned("Gebannt fuer 60 Sekunden.");
		// Bob is offline by now. The offline lookup still records the ban and replaces the reason.
		alice.chat("/c ban Bob cheating");
		assertBanned("cheating");
	}
	@Test
	public void kick(){
		// A kick only disconnects, so Bob can rejoin.
		alice.chat("/c kick Bob");
		assertEquals("kicked: [Chat] Du wurdest gekickt.", last(bob));
		server.join("Bob");
		assertTrue(bob.isOnline());
	}
	@Test
	public void unbanAndUnBanGui(){
		alice.chat("/c ban Bob");
		alice.chat("/c unban");
		// Bob is the only banned player, so he fills slot 0. After the click the menu reopens
		// empty, and a second unban finds nothing to remove.
		alice.click(0);
		assertEquals("", alice.open.toString());
		alice.chat("/c unban Bob");
		said(alice, "Bob konnte nicht entbannt werden.");
		server.join("Bob");
		assertTrue(bob.isOnline());
	}
	@Test
	public void spySeesCommandsAndSigns(){
		alice.chat("/c spy");
		bob.chat("/c msg Alice hi");
		// contains rather than last, since other lines caused by the message may follow the spy
		// line.
		assertTrue(alice.messages.contains("[Chat] [Spy] Bob: /c msg Alice hi"));
		bob.sign("a", "b");
		said(alice, "[Spy] Bob: a b");
	}
	@Test
	public void closedChat(){
		alice.chat("/c chat");
		bob.chat("hi");
		said(bob, "Der Chat ist momentan deaktiviert.");
		alice.chat("ok");
		assertEquals("<Alice> ok", last(bob));
	}
	@Test
	public void privateMessages(){
		alice.chat("/c msg Bob hi");
		said(alice, "Bob hat Privatnachrichten §cdeaktiviert§r.");
		alice.chat("/c pm");
		bob.permissions.add("ChatClear.msg");
		bob.chat("/c msg Al hi there");
		assertEquals("[Bob -> me] hi there", last(alice));
		alice.chat("/c msg Alice hi");
		said(alice, "Du kannst dir keine Nachrichten senden.");
	}
	@Test
	public void clearAndOverride(){
		alice.chat("/c clear");
		said(bob, "Chat wurde von §cAlice§r geleert.");
		assertEquals(101, bob.messages.size());
		// Without @override Alice's last line is the notice about her rights; with it she gets the
		// clear message as well.
		assertTrue(last(alice).startsWith("[Chat] Da du genuegend Rechte"));
		alice.chat("/c clear @override");
		said(alice, "Chat wurde von §cAlice§r geleert.");
	}
	@Test
	public void broadcastReachesAll(){
		alice.chat("/c bc hello all");
		// The expected broadcast text ends in a space.
		said(bob, "hello all ");
	}
	@Test
	public void quickKick(){
		alice.chat("/ck Bob");
		assertFalse(bob.isOnline());
	}
	@Test
	public void quickBan(){
		alice.chat("/cb Bob");
		assertBanned("Du wurdest gebannt.");
	}
	@Test
	public void playerWithoutRightsIsKicked(){
		// Alice spies, so she sees the report of Bob's attempt. Bob is kicked for the mute
		// attempt, and his quick ban attempt leaves Alice online.
		alice.chat("/c spy");
		bob.chat("/c mute Alice 10");
		said(alice, "Bob wollte versuchen zu muten!");
		assertFalse(bob.isOnline());
		server.join("Bob");
		bob.chat("/cb Alice");
		said(alice, "Bob wollte versuchen zu bannen!");
		assertTrue(alice.isOnline());
	}
	@Test
	public void consoleRefusedOrAsked(){
		server.dispatchCommand(console(), "c");
		said(console(), "Du bist kein Spieler!");
		server.dispatchCommand(console(), "c ban");
		said(console(), "Bitte gebe einen Spieler an.");
		// Bob is online from setup, so the player is found and it is the time "x" that fails.
		server.dispatchCommand(console(), "c mute Bob x");
		said(console(), "Bitte gebe die Zeit in Sekunden an.");
	}
	@Test
	public void commandBlocksRefusedAndRewrittenAtNextStart() throws Exception {
		// The block is placed at 1,2,3 with "/c clear" and triggered. The console is told and Bob
		// receives nothing. Its place must be saved on stop and reloaded so that, two ticks after
		// the restart, its command has been emptied.
		Block b = alice.place(1, 2, 3, "/c clear");
		b.trigger();
		said(console(), "Es wurde ein Befehlsblock mit ChatClear ausgefuehrt!");
		assertEquals(0, bob.messages.size());
		restart();
		server.tick(2);
		assertEquals("", ((CommandBlock) b.getState()).getCommand());
	}
	@Test
	public void bannedPlayersKickedAfterEnabling() throws Exception {
		alice.chat("/c ban Bob");
		// Bob joins while the plugin is stopped, so no join listener kicks him. Only the pass that
		// runs a tick or two after loading does.
		server.stop();
		server.join("Bob");
		core = (Core) server.load();
		server.tick(2);
		assertFalse(bob.isOnline());
	}
	@Test
	public void updateCheck() throws Exception {
		// Port 0 lets the system pick a free port. The one-element array lets the handler lambda
		// serve whichever body the current case sets.
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		String[] body = {""};
		http.createContext("/", x -> {
			// The length is counted in characters, which equals the byte count only because the
			// bodies are ASCII.
			x.sendResponseHeaders(200, body[0].length());
			x.getResponseBody().write(body[0].getBytes());
			x.close();
		});
		http.start();
		System.setProperty("updater.url", "http://localhost:" + http.getAddress().getPort() + "/?id=");
		// The first case expects "latest" for "1.0", which requires the plugin's version to be
		// "1.0". In the second case the last entry, "1.1", differs from it, and an empty array
		// means no version.
		String[][] cases = {{"[{\"name\":\"A v1.0\"}]", "This is the latest version of this plugin!"},
			{"[{\"name\":\"A v1.0\"},{\"name\":\"A v1.1\"}]", "A newer version of this plugin is available!"},
			{"[]", "ERROR: There is no version available!"}};
		for(String[] c : cases){
			body[0] = c[0];
			restart();
			assertEquals("[Chat] [Updater] " + c[1], last(console()));
		}
		http.stop(0);
		// An empty URL turns the check off.
		System.setProperty("updater.url", "");
		restart();
		said(console(), "[Updater] ERROR: Updating system has been disabled!");
	}
}
