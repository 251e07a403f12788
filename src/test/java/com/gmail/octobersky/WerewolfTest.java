/*
 * Checks MyRoleAssignPlayer as a werewolf beside a fellow werewolf, against a seer, medium and
 * villager at Agent[03] to Agent[05]. Two tests share claimsAreReadAndSpared: once the seer and
 * medium claims are added and a talk call has read them, each of twenty attacks must choose
 * Agent[05].
 */
package com.gmail.octobersky;

import static com.gmail.octobersky.Seat.agent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Role;
import org.aiwolf.server.GameData;
import org.junit.Test;

/**
 * MyRoleAssignPlayer as a werewolf at Agent[01], with its fellow werewolf at Agent[02].
 */
public class WerewolfTest {

	private final GameData game = Seat.game(Role.WEREWOLF, Role.WEREWOLF, Role.SEER, Role.MEDIUM, Role.VILLAGER);
	private final Seat wolf = new Seat(game, 1, new MyRoleAssignPlayer());

	/** Agent[03] claims seer and Agent[04] medium; the wolf, reading it, attacks only Agent[05]. */
	private void claimsAreReadAndSpared() {
		game.addTalk(agent(3), "COMINGOUT Agent[03] SEER");
		game.addTalk(agent(4), "COMINGOUT Agent[04] MEDIUM");
		wolf.now().talk();
		for (int i = 0; i < 20; i++) {
			assertEquals(agent(5), wolf.now().attack());
		}
	}

	@Test
	public void attacksNoWerewolfAndSparesClaimedSeersAndMediums() {
		game.nextDay(null, null, null);
		wolf.dayStart();
		claimsAreReadAndSpared();
	}

	@Test
	public void readsTheTalkOfEveryDay() {
		game.nextDay(null, null, null);
		wolf.dayStart();
		game.addTalk(agent(5), "Over");
		game.addTalk(agent(3), "Over");
		game.addTalk(agent(4), "Over");
		// Day 1 ends with talk that names no one, so the claims spared on day 2 can only come from
		// day 2's talk.
		wolf.now().talk();
		game.nextDay(null, null, null);
		wolf.dayStart();
		claimsAreReadAndSpared();
	}

	@Test
	public void votesAndAttacksTheLivingWhenOnlyClaimersAndAccusersAreLeft() {
		game.nextDay(null, null, null);
		wolf.dayStart();
		game.addTalk(agent(3), "COMINGOUT Agent[03] SEER");
		game.addTalk(agent(3), "DIVINED Agent[01] HUMAN");
		game.addTalk(agent(4), "DIVINED Agent[01] WEREWOLF");
		game.addTalk(agent(4), "DIVINED Agent[03] WEREWOLF");
		wolf.now().talk();
		game.execute(agent(3));
		game.nextDay(agent(5), null, null);
		wolf.dayStart();
		// With Agent[03] executed and Agent[05] attacked, Agent[04] is the only living
		// non-werewolf, so the vote and the attack both fall on it even though it is an accuser.
		assertEquals(agent(4), wolf.now().vote());
		assertEquals(agent(4), wolf.now().attack());
	}

	@Test
	public void endGameWhisperAndVoteNameNoWerewolf() {
		game.nextDay(null, null, null);
		wolf.dayStart();
		for (int i = 0; i < 20; i++) {
			Utterance whisper = new Utterance(wolf.now().whisper());
			// On each of twenty rounds the whisper must name a non-werewolf, and the vote must
			// match it.
			assertTrue(Arrays.asList(agent(3), agent(4), agent(5)).contains(whisper.getTarget()));
			assertEquals(whisper.getTarget(), wolf.now().vote());
		}
	}
}
