/*
 * Checks BasePlayer in two ways. First it is seated by hand through Seat in a four-agent game,
 * where only the seer and villager give a talk. Then twelve copies fill every seat of a game that
 * AIWolfGame runs over a DirectConnectServer, and that game must end with a winner.
 */
package com.gmail.octobersky;

import static com.gmail.octobersky.Seat.agent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.net.GameSetting;
import org.aiwolf.server.AIWolfGame;
import org.aiwolf.server.GameData;
import org.aiwolf.server.net.DirectConnectServer;
import org.junit.Test;

public class BasePlayerTest {

	@Test
	public void playsTheVillagerAndSeerThroughItsClassesAndNothingElse() {
		assertEquals("BasePlayer", new BasePlayer().getName());
		GameData game = Seat.game(Role.SEER, Role.VILLAGER, Role.MEDIUM, Role.WEREWOLF);
		Seat seer = new Seat(game, 1, new BasePlayer());
		Seat villager = new Seat(game, 2, new BasePlayer());
		Seat medium = new Seat(game, 3, new BasePlayer());
		// On day 1 the seer gets a divination finding Agent[04] a werewolf, and the villager and
		// medium get no judge.
		game.nextDay(null, new Judge(agent(4), Species.WEREWOLF), null);
		seer.dayStart();
		villager.dayStart();
		medium.dayStart();
		assertEquals("COMINGOUT Agent[01] SEER", seer.now().talk());
		assertEquals("Over", villager.now().talk());
		// A null talk, rather than Over, shows that nothing plays the medium for BasePlayer.
		assertNull(medium.now().talk());
	}

	@Test
	public void sitsInEverySeatOfAGame() {
		List<Player> players = new ArrayList<Player>();
		for (int i = 0; i < 12; i++) {
			players.add(new BasePlayer());
		}
		AIWolfGame game = new AIWolfGame(GameSetting.getDefaultGame(12), new DirectConnectServer(players));
		game.start();
		assertNotNull(game.getWinner());
	}
}
