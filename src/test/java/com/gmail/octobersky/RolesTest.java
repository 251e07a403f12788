/*
 * Seats MyRoleAssignPlayer in small hand-built games and checks what it says and whom it picks as
 * seer, medium, bodyguard and villager. Each test moves the game on with nextDay, execute and
 * addTalk, and calls dayStart on the seat after every new day. The player is read through now(),
 * so it sees the talk added since its last call. Loops of twenty calls pin down a choice that must
 * not be left to chance.
 */
package com.gmail.octobersky;

import static com.gmail.octobersky.Seat.agent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.server.GameData;
import org.junit.Test;

/**
 * MyRoleAssignPlayer in the human roles, seated at Agent[01] and handed the game as the game hands it.
 */
public class RolesTest {

	@Test
	public void seerComesOutOnAWerewolfFoundThenReportsAndVotesIt() {
		GameData game = Seat.game(Role.SEER, Role.WEREWOLF, Role.VILLAGER);
		Seat seer = new Seat(game, 1, new MyRoleAssignPlayer());
		// The night's divination finds Agent[02] a werewolf, and that finding is what makes the
		// seer come out at once.
		game.nextDay(null, new Judge(agent(2), Species.WEREWOLF), null);
		seer.dayStart();
		assertEquals("COMINGOUT Agent[01] SEER", seer.now().talk());
		assertEquals("DIVINED Agent[02] WEREWOLF", seer.now().talk());
		assertEquals(agent(2), seer.now().vote());
		// Successive talk calls give the claim first, then the report. Agent[03] is the only
		// living agent left that is neither the seer nor already divined.
		assertEquals(agent(3), seer.now().divine());
	}

	@Test
	public void seerComesOutOnARivalClaimAndVotesTheRival() {
		GameData game = Seat.game(Role.SEER, Role.POSSESSED, Role.VILLAGER, Role.WEREWOLF);
		Seat seer = new Seat(game, 1, new MyRoleAssignPlayer());
		game.nextDay(null, new Judge(agent(3), Species.HUMAN), null);
		seer.dayStart();
		// With a human result and no rival claim yet, the seer says nothing (null). The rival
		// claim added next makes it come out.
		assertNull(seer.now().talk());
		game.addTalk(agent(2), "COMINGOUT Agent[02] SEER");
		assertEquals("COMINGOUT Agent[01] SEER", seer.now().talk());
		assertEquals("DIVINED Agent[03] HUMAN", seer.now().talk());
		for (int i = 0; i < 20; i++) {
			assertEquals(agent(2), seer.now().vote());
		}
		game.execute(agent(2));
		game.nextDay(null, null, null);
		seer.dayStart();
		// After the rival is executed, the vote on the new day moves to Agent[04], the one living
		// other agent not divined human.
		assertEquals(agent(4), seer.now().vote());
	}

	@Test
	public void mediumComesOutOnAWerewolfInquestAndReportsIt() {
		GameData game = Seat.game(Role.MEDIUM, Role.WEREWOLF, Role.VILLAGER, Role.VILLAGER);
		Seat medium = new Seat(game, 1, new MyRoleAssignPlayer());
		game.nextDay(null, null, null);
		medium.dayStart();
		// Day 1 brings no inquest, so the medium stays silent. The werewolf inquest handed to the
		// next day, after Agent[02]'s execution, makes it claim and report.
		assertNull(medium.now().talk());
		game.execute(agent(2));
		game.nextDay(null, null, new Judge(agent(2), Species.WEREWOLF));
		medium.dayStart();
		assertEquals("COMINGOUT Agent[01] MEDIUM", medium.now().talk());
		assertEquals("INQUESTED Agent[02] WEREWOLF", medium.now().talk());
	}

	@Test
	public void mediumVotesNoDeadLiar() {
		GameData game = Seat.game(Role.MEDIUM, Role.POSSESSED, Role.WEREWOLF);
		Seat medium = new Seat(game, 1, new MyRoleAssignPlayer());
		game.nextDay(null, null, null);
		medium.dayStart();
		// Agent[02] falsely calls the medium a werewolf, and the talk call reads it. Once
		// Agent[02] is executed, the vote must go to Agent[03] and not to the dead liar.
		game.addTalk(agent(2), "DIVINED Agent[01] WEREWOLF");
		medium.now().talk();
		game.execute(agent(2));
		game.nextDay(null, null, null);
		medium.dayStart();
		assertEquals(agent(3), medium.now().vote());
	}

	@Test
	public void aPlayerReusedForANewGameStartsItAfresh() {
		MyRoleAssignPlayer player = new MyRoleAssignPlayer();
		// One player object plays two games in a row, so state left from the first game must not
		// stop the medium claiming in the second.
		for (int i = 0; i < 2; i++) {
			GameData game = Seat.game(Role.MEDIUM, Role.WEREWOLF);
			Seat medium = new Seat(game, 1, player);
			game.nextDay(null, null, new Judge(agent(2), Species.WEREWOLF));
			medium.dayStart();
			assertEquals("COMINGOUT Agent[01] MEDIUM", medium.now().talk());
		}

		GameData first = Seat.game(Role.SEER, Role.WEREWOLF, Role.VILLAGER);
		Seat seer = new Seat(first, 1, player);
		first.nextDay(null, new Judge(agent(2), Species.WEREWOLF), null);
		seer.dayStart();
		assertEquals("COMINGOUT Agent[01] SEER", seer.now().talk());
		// In this second game Agent[02] is human and the werewolf sits at Agent[03]. A seer still
		// holding the first game's werewolf verdict on Agent[02] would come out and vote for it.
		GameData second = Seat.game(Role.SEER, Role.VILLAGER, Role.WEREWOLF);
		seer = new Seat(second, 1, player);
		second.nextDay(null, new Judge(agent(2), Species.HUMAN), null);
		seer.dayStart();
		assertNull(seer.now().talk());
		assertEquals(agent(3), seer.now().vote());
	}

	@Test
	public void bodyguardGuardsTheTrustedSeerAndVotesTheDistrustedOne() {
		GameData game = Seat.game(Role.BODYGUARD, Role.SEER, Role.POSSESSED, Role.WEREWOLF, Role.VILLAGER);
		Seat bodyguard = new Seat(game, 1, new MyRoleAssignPlayer());
		game.nextDay(null, null, null);
		bodyguard.dayStart();
		game.addTalk(agent(2), "COMINGOUT Agent[02] SEER");
		game.addTalk(agent(3), "COMINGOUT Agent[03] SEER");
		game.addTalk(agent(3), "DIVINED Agent[01] WEREWOLF");
		// Either talk passes. On each of twenty calls the guard must pick Agent[02], the claimer
		// who did not call the bodyguard a werewolf, and the vote must go to Agent[03], who did.
		assertTrue(Arrays.asList("VOTE Agent[03]", "Skip").contains(bodyguard.now().talk()));
		for (int i = 0; i < 20; i++) {
			assertEquals(agent(2), bodyguard.now().guard());
		}
		assertEquals(agent(3), bodyguard.now().vote());
	}

	@Test
	public void villagerCalledWerewolfComesOutAndVotesTheCaller() {
		GameData game = Seat.game(Role.VILLAGER, Role.SEER, Role.POSSESSED, Role.WEREWOLF, Role.VILLAGER);
		Seat villager = new Seat(game, 1, new MyRoleAssignPlayer());
		game.nextDay(null, null, null);
		villager.dayStart();
		game.addTalk(agent(3), "COMINGOUT Agent[03] SEER");
		game.addTalk(agent(3), "DIVINED Agent[01] WEREWOLF");
		// Called a werewolf by a seer claimer, the villager answers by claiming villager and then
		// says Over.
		assertEquals("COMINGOUT Agent[01] VILLAGER", villager.now().talk());
		assertEquals("Over", villager.now().talk());
		assertEquals(agent(3), villager.now().vote());
	}

	@Test
	public void villagerFollowsATrustedSeersWerewolfCallFromDayTwo() {
		GameData game = Seat.game(Role.VILLAGER, Role.SEER, Role.VILLAGER, Role.WEREWOLF, Role.VILLAGER);
		Seat villager = new Seat(game, 1, new MyRoleAssignPlayer());
		game.nextDay(null, null, null);
		villager.dayStart();
		// Agent[05] is executed so that the seer's call comes on day 2, the day the villager is
		// meant to follow it.
		game.execute(agent(5));
		game.nextDay(null, null, null);
		villager.dayStart();
		game.addTalk(agent(2), "COMINGOUT Agent[02] SEER");
		game.addTalk(agent(2), "DIVINED Agent[04] WEREWOLF");
		assertEquals("Over", villager.now().talk());
		assertEquals(agent(4), villager.now().vote());
	}
}
