/*
 * Runs each of the three programs through its main and checks the result: that MyStarter's printed
 * tally adds up, that AgentTester ends within two minutes, and that TestStarter's last log line
 * agrees with whether it printed Win!. The printed method swaps System.out for a buffer for the
 * length of one run.
 */
package com.gmail.octobersky;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.gmail.octobersky.bin.TestStarter;

/**
 * The three programs, each run through its own main.
 */
public class StartersTest {

	private interface Program {
		void run() throws Exception;
	}

	/** Runs the program and returns what it printed. */
	private static String printed(Program program) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			program.run();
		} finally {
			// Restoring the stream in finally keeps a failing program from leaving later tests
			// printing into the buffer.
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void myStarterTallyAddsUpToTheGamesPlayed() throws Exception {
		// GAME_NUM is static, so this value stays for any later use of MyStarter in the same JVM.
		MyStarter.GAME_NUM = 5;
		String out = printed(() -> MyStarter.main(new String[0]));
		Matcher tally = Pattern.compile("村人側勝利:(\\d+) 人狼側勝利(\\d+)").matcher(out);
		int lines = 0, total = 0;
		while (tally.find()) {
			lines++;
			// The tally is cumulative: the nth line must add up to n, and five games give five
			// lines.
			total = Integer.parseInt(tally.group(1)) + Integer.parseInt(tally.group(2));
			assertEquals(lines, total);
		}
		assertEquals(5, lines);
	}

	@Test(timeout = 120000)
	public void agentTesterEndsAllItsGames() throws Exception {
		AgentTester.main(new String[0]);
	}

	@Test
	public void testStarterLogsTheGameAndPrintsWinWhenVillagersWin() throws Exception {
		// Deleting the old log first keeps the check from reading a file left by an earlier run.
		Files.deleteIfExists(Paths.get("log/TestStarter.log"));
		String out = printed(() -> TestStarter.main(new String[0]));
		List<String> log = Files.readAllLines(Paths.get("log/TestStarter.log"));
		assertEquals(out.contains("Win!") ? "winner VILLAGER" : "winner WEREWOLF", log.get(log.size() - 1));
	}
}
