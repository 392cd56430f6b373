package fr.elbenex.esthia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;

// The part's jobs, through the stand-in's server.
class EsthiaTest {
	static final PrintStream stdout = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Path config = Path.of("target/Esthia/config.yml");

	@BeforeEach
	void start() throws Exception {
		// Deleting the file first means each test starts from the jar's default config, which
		// enabling writes back, as the first test checks.
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, UTF_8));
		// Op is the only operator; any other name becomes a non-operator player the first time it
		// sends a command.
		Bukkit.start("target/classes", "Op");
	}

	@AfterEach
	void stop() throws IOException {
		System.setOut(stdout);
		Files.delete(config);
	}

	String run(String... lines) {
		// The reset drops the enable output, so only the replies to these lines are returned.
		out.reset();
		for (String line : lines) {
			Bukkit.dispatch(line);
		}
		return out.toString(UTF_8);
	}

	String everyone(String message) {
		// The console prints a broadcast bare, and Op's copy follows; this shape holds only while
		// Op is the only known player.
		return message + "\n[Op] " + message + "\n";
	}

	@Test
	void enablesWithTheDefaultConfigThenDisables() throws Exception {
		assertTrue(out.toString(UTF_8).contains("Plugin ON"));
		assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(config));
		System.setIn(new ByteArrayInputStream(new byte[0]));
		// With empty input, main starts a second plugin with no players, reads no commands and
		// disables it at once.
		Bukkit.main(new String[] {"target/classes"});
		assertTrue(out.toString(UTF_8).endsWith("Plugin OFF\n"));
	}

	@Test
	void consoleBroadcastsToEveryOnlinePlayer() {
		assertEquals(everyone("§6[Esthia] §aHello §lall "), run("console cbroadcast &aHello &lall"));
	}

	@Test
	void noMessageGivesTheHintToTheSenderAlone() {
		assertEquals(everyone("Don't forget ! /bc message"), run("console cbroadcast", "Op cbroadcast"));
	}

	@Test
	void operatorBroadcastsAlsoThroughTheAlias() {
		assertEquals(everyone("§6[Esthia] a ") + everyone("§6[Esthia] b "), run("Op cbroadcast a", "Op bc b"));
	}

	@Test
	void playerWithoutPermissionsIsRefused() {
		assertEquals("[Bob] §4You are not allowed to use this command !\n", run("Bob cbroadcast a"));
	}

	@Test
	void reloadTakesTheEditedPrefix() throws IOException {
		Files.writeString(config, "prefix: '&c[New]'");
		// Bob is no operator, so his reload is refused and the old prefix stays; Bob was added
		// after Op, so his copy of the broadcast is the last line.
		assertTrue(run("Bob bcreload", "console cbroadcast a").endsWith("[Bob] §6[Esthia] a \n"));
		assertTrue(run("console bcreload", "console cbroadcast a").startsWith("§aThe plugin has been reloaded.\n§c[New] a \n"));
		Files.writeString(config, "prefix: '&b[Op]'");
		assertTrue(run("Op bcreload", "Op cbroadcast a").startsWith("[Op] §aThe plugin has been reloaded.\n§b[Op] a \n"));
	}
}
