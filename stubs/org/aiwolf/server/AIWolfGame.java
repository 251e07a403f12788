/*
 * Stand-in for the org.aiwolf game library's game runner, written for this project. It deals the
 * roles, then runs day 0 (initialize, dayStart, the seer's first divination) and after it days of
 * talk, whisper, vote and execution and nights of inquest, divination, guard and attack, until no
 * werewolf lives (the villagers win) or the werewolves are as many as the others (they win).
 * An exception from a player ends the game.
 */
package org.aiwolf.server;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Team;
import org.aiwolf.common.net.GameSetting;
import org.aiwolf.server.net.GameServer;

public class AIWolfGame {
	/** A day's talk, or whisper, ends after this many rounds even when someone still speaks. */
	private static final int MAX_TALK_ROUNDS = 10;

	private final GameSetting gameSetting;
	private final GameServer gameServer;
	private final Map<Agent, Player> playerMap = new LinkedHashMap<Agent, Player>();
	private Random rand = new Random();
	private PrintWriter log;
	private GameData gameData;
	private Team winner;

	public AIWolfGame(GameSetting gameSetting, GameServer gameServer) {
		this.gameSetting = gameSetting;
		this.gameServer = gameServer;
	}

	public void setRand(Random rand) {
		this.rand = rand;
	}

	/** Writes the game's log to this file, one line an event, making its folder when missing. */
	public void setLogFile(File logFile) throws IOException {
		logFile.getAbsoluteFile().getParentFile().mkdirs();
		log = new PrintWriter(new FileWriter(logFile), true);
	}

	public Team getWinner() {
		return winner;
	}

	public void start() {
		deal();
		for (Agent agent : playerMap.keySet()) {
			playerMap.get(agent).initialize(gameData.getGameInfo(agent), gameSetting);
		}
		for (Player player : playerMap.values()) {
			player.dayStart();
		}
		gameData.nextDay(null, divine(), null);
		while (winner == null) {
			Agent executed = day();
			if (winner == null) {
				night(executed);
			}
		}
		log("winner " + winner);
		for (Agent agent : playerMap.keySet()) {
			request(agent).finish();
		}
		if (log != null) {
			log.close();
		}
	}

	private void deal() {
		List<Role> roleLeft = new ArrayList<Role>();
		for (Role role : Role.values()) {
			roleLeft.addAll(Collections.nCopies(gameSetting.getRoleNum(role), role));
		}
		Map<Player, Role> seats = gameServer.getPlayerMap();
		for (Role role : seats.values()) {
			roleLeft.remove(role);
		}
		Collections.shuffle(roleLeft, rand);
		Map<Agent, Role> roleMap = new LinkedHashMap<Agent, Role>();
		for (Map.Entry<Player, Role> seat : seats.entrySet()) {
			Agent agent = Agent.getAgent(playerMap.size() + 1);
			playerMap.put(agent, seat.getKey());
			roleMap.put(agent, seat.getValue() != null ? seat.getValue() : roleLeft.remove(0));
			log("role " + agent + " " + roleMap.get(agent) + " " + seat.getKey().getName());
		}
		gameData = new GameData(roleMap);
	}

	/** Hands the agent's player its current view of the game before a request. */
	private Player request(Agent agent) {
		Player player = playerMap.get(agent);
		player.update(gameData.getGameInfo(agent));
		return player;
	}

	private Agent day() {
		log("day " + gameData.getDay());
		for (Agent agent : gameData.getAliveAgentList()) {
			request(agent).dayStart();
		}
		converse(false);
		converse(true);
		Map<Agent, Integer> voteCount = new LinkedHashMap<Agent, Integer>();
		for (Agent agent : gameData.getAliveAgentList()) {
			Agent target = request(agent).vote();
			log("vote " + agent + " " + target);
			count(voteCount, target);
		}
		Agent executed = mostNamed(voteCount);
		if (executed == null) {
			List<Agent> alive = gameData.getAliveAgentList();
			executed = alive.get(rand.nextInt(alive.size()));
		}
		gameData.execute(executed);
		log("execute " + executed + " " + gameData.getRole(executed));
		winner = winner();
		return executed;
	}

	/** Talk, or the living werewolves' whisper, in rounds until a round brings only Skip and Over. */
	private void converse(boolean whisper) {
		for (int round = 0; round < MAX_TALK_ROUNDS; round++) {
			boolean silent = true;
			for (Agent agent : gameData.getAliveAgentList()) {
				if (whisper && gameData.getRole(agent) != Role.WEREWOLF) {
					continue;
				}
				Player player = request(agent);
				String content = whisper ? player.whisper() : player.talk();
				if (content == null) {
					content = TemplateTalkFactory.skip();
				}
				Topic topic = new Utterance(content).getTopic();
				silent &= topic == Topic.SKIP || topic == Topic.OVER;
				if (whisper) {
					gameData.addWhisper(agent, content);
				} else {
					gameData.addTalk(agent, content);
				}
				log((whisper ? "whisper " : "talk ") + agent + " " + content);
			}
			if (silent) {
				return;
			}
		}
	}

	private void night(Agent executed) {
		Judge inquest = null;
		Agent medium = living(Role.MEDIUM);
		if (medium != null) {
			inquest = new Judge(executed, gameData.getRole(executed).getSpecies());
			log("inquest " + medium + " " + executed + " " + inquest.getResult());
		}
		Judge divine = divine();
		Agent guarded = null;
		Agent bodyguard = living(Role.BODYGUARD);
		if (bodyguard != null) {
			guarded = request(bodyguard).guard();
			log("guard " + bodyguard + " " + guarded);
		}
		Map<Agent, Integer> attackCount = new LinkedHashMap<Agent, Integer>();
		for (Agent agent : gameData.getAliveAgentList()) {
			if (gameData.getRole(agent) == Role.WEREWOLF) {
				Agent target = request(agent).attack();
				log("attack " + agent + " " + target);
				if (gameData.getRole(target) != Role.WEREWOLF) {
					count(attackCount, target);
				}
			}
		}
		Agent attacked = mostNamed(attackCount);
		if (attacked == guarded) {
			attacked = null;
		}
		log("attacked " + attacked);
		gameData.nextDay(attacked, divine, inquest);
		winner = winner();
	}

	/** The seer's divination of a living agent, or null when no seer lives or it names none. */
	private Judge divine() {
		Agent seer = living(Role.SEER);
		if (seer == null) {
			return null;
		}
		Agent target = request(seer).divine();
		if (!gameData.getAliveAgentList().contains(target)) {
			return null;
		}
		Species result = gameData.getRole(target).getSpecies();
		log("divine " + seer + " " + target + " " + result);
		return new Judge(target, result);
	}

	/** The first living agent of the role, or null. */
	private Agent living(Role role) {
		for (Agent agent : gameData.getAliveAgentList()) {
			if (gameData.getRole(agent) == role) {
				return agent;
			}
		}
		return null;
	}

	/** Counts a vote or attack on a living agent; one on a dead agent or none is ignored. */
	private void count(Map<Agent, Integer> countMap, Agent target) {
		if (gameData.getAliveAgentList().contains(target)) {
			countMap.merge(target, 1, Integer::sum);
		}
	}

	/** The most-named agent, a tie broken at random; null when none was named. */
	private Agent mostNamed(Map<Agent, Integer> countMap) {
		List<Agent> top = new ArrayList<Agent>();
		int max = 0;
		for (Map.Entry<Agent, Integer> entry : countMap.entrySet()) {
			if (entry.getValue() > max) {
				top.clear();
				max = entry.getValue();
			}
			if (entry.getValue() == max) {
				top.add(entry.getKey());
			}
		}
		return top.isEmpty() ? null : top.get(rand.nextInt(top.size()));
	}

	private Team winner() {
		int werewolfNum = 0;
		int humanNum = 0;
		for (Agent agent : gameData.getAliveAgentList()) {
			if (gameData.getRole(agent).getSpecies() == Species.WEREWOLF) {
				werewolfNum++;
			} else {
				humanNum++;
			}
		}
		if (werewolfNum == 0) {
			return Team.VILLAGER;
		}
		return werewolfNum >= humanNum ? Team.WEREWOLF : null;
	}

	private void log(String line) {
		if (log != null) {
			log.println(line);
		}
	}
}
