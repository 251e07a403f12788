/*
 * Checks the talk-reading rules directly. A MyGameInfo is filled by hand and passed, with
 * Agent[01]'s view of the game, to DayStartTemplate.doThings; the fakePerson list it fills shows
 * which seer claimers count as false. One test instead seats MyRoleAssignPlayer and feeds it talk,
 * and the last checks MyGameInfo's put methods on repeated input. JUnit builds a new instance for
 * each test, so the fields start fresh every time.
 */
package com.gmail.octobersky;

import static com.gmail.octobersky.Seat.agent;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.server.GameData;
import org.junit.Test;

/**
 * The shared reading of talk: DayStartTemplate's false-seer rules, HumanSidePlayer.talkSave and
 * MyGameInfo's put rules.
 */
public class ReadingTest {

	/**
	 * Agent[02] is the possessed, so its seer claim is a false one. Agent[01], whose view doThings
	 * reads, is a plain villager.
	 */
	private final GameData game = Seat.game(Role.VILLAGER, Role.POSSESSED, Role.SEER, Role.VILLAGER, Role.VILLAGER,
			Role.WEREWOLF, Role.VILLAGER);
	private final MyGameInfo readInfo = new MyGameInfo();
	private final List<Agent> fakePerson = new ArrayList<Agent>();

	/** Agent[02] claims seer and calls these agents werewolf, as talkSave records it. */
	private void seerCalls(int... targets) {
		readInfo.putComingoutMap(agent(2), Role.SEER);
		readInfo.putSeerName(agent(2));
		// Each call puts the claim and the self-verdict again, and its werewolf calls add to those
		// of earlier calls; the three-plus-one test relies on that.
		readInfo.putSeerResult(agent(2), agent(2), Species.HUMAN);
		for (int target : targets) {
			readInfo.putSeerResult(agent(2), agent(target), Species.WEREWOLF);
		}
	}

	private void dayStart() {
		// fakePerson is the same list across calls, so each assertion sees what every doThings
		// call in that test has left in it.
		new DayStartTemplate().doThings(game.getGameInfo(agent(1)), readInfo, new ArrayList<Agent>(),
				new ArrayList<Agent>(), fakePerson);
	}

	@Test
	public void seerWhoseWerewolfCallWasAttackedIsFalse() {
		seerCalls(3);
		// Agent[03], whom the claimer called a werewolf, is handed to nextDay as the one attacked
		// in the night.
		game.nextDay(agent(3), null, null);
		dayStart();
		assertEquals(Arrays.asList(agent(2)), fakePerson);
	}

	@Test
	public void seerWithMoreThanThreeWerewolfCallsIsFalse() {
		seerCalls(3, 4, 5);
		dayStart();
		// Three werewolf calls are not enough; the fourth call, made by a second seerCalls, marks
		// the claimer false.
		assertEquals(Collections.emptyList(), fakePerson);
		seerCalls(6);
		dayStart();
		assertEquals(Arrays.asList(agent(2)), fakePerson);
	}

	@Test
	public void seerWithThreeDeadWerewolfCallsIsFalse() {
		seerCalls(3, 4, 5);
		// Each called agent is executed and a day passes, so all three calls are on dead agents by
		// day 3.
		for (int dead = 3; dead <= 5; dead++) {
			game.execute(agent(dead));
			game.nextDay(null, null, null);
		}
		dayStart();
		assertEquals(Arrays.asList(agent(2)), fakePerson);
	}

	@Test
	public void seerWhoGivesTwoVerdictsOnOneTargetIsDistrusted() {
		Seat villager = new Seat(game, 1, new MyRoleAssignPlayer());
		game.nextDay(null, null, null);
		villager.dayStart();
		game.addTalk(agent(2), "COMINGOUT Agent[02] SEER");
		game.addTalk(agent(2), "DIVINED Agent[03] HUMAN");
		game.addTalk(agent(2), "DIVINED Agent[03] WEREWOLF");
		// The talk call is what reads the three utterances. The vote then falls on the claimer who
		// named Agent[03] both human and werewolf.
		villager.now().talk();
		assertEquals(agent(2), villager.now().vote());
	}

	@Test
	public void myGameInfoKeepsNamesUniqueAndTheLatestClaimAndVerdict() {
		readInfo.putSeerName(agent(2));
		readInfo.putSeerName(agent(2));
		readInfo.putMediumName(agent(3));
		readInfo.putMediumName(agent(3));
		assertEquals(Arrays.asList(agent(2)), readInfo.getSeerName());
		assertEquals(Arrays.asList(agent(3)), readInfo.getMediumName());

		readInfo.putComingoutMap(agent(2), Role.SEER);
		readInfo.putComingoutMap(agent(2), Role.MEDIUM);
		readInfo.putSeerResult(agent(2), agent(4), Species.HUMAN);
		// For the seer and the medium alike, a second verdict on the same target replaces the
		// first.
		readInfo.putSeerResult(agent(2), agent(4), Species.WEREWOLF);
		readInfo.putMediumResult(agent(3), agent(4), Species.WEREWOLF);
		readInfo.putMediumResult(agent(3), agent(4), Species.HUMAN);
		assertEquals(Role.MEDIUM, readInfo.getComingoutMap().get(agent(2)));
		assertEquals(Species.WEREWOLF, readInfo.getSeerResult().get(agent(2)).get(agent(4)));
		assertEquals(Species.HUMAN, readInfo.getMediumResult().get(agent(3)).get(agent(4)));
	}
}
