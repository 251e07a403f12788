/*
 * Stand-in for the org.aiwolf game library's server, written for this project: the game's own
 * record of its state, from which each player's GameInfo is made.
 */
package org.aiwolf.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

public class GameData {
	private final Map<Agent, Role> roleMap;
	private final List<Agent> aliveAgentList;
	private int day = 0;
	private List<Talk> talkList = new ArrayList<Talk>();
	private List<Talk> whisperList = new ArrayList<Talk>();
	private Agent executedToday;
	private Agent executedAgent;
	private Agent attackedAgent;
	private Judge divineResult;
	private Judge mediumResult;

	/** Starts day 0 with every agent of the role map alive. */
	public GameData(Map<Agent, Role> roleMap) {
		this.roleMap = new LinkedHashMap<Agent, Role>(roleMap);
		this.aliveAgentList = new ArrayList<Agent>(roleMap.keySet());
	}

	public int getDay() {
		return day;
	}

	public Role getRole(Agent agent) {
		return roleMap.get(agent);
	}

	public List<Agent> getAliveAgentList() {
		return new ArrayList<Agent>(aliveAgentList);
	}

	public void addTalk(Agent agent, String content) {
		talkList.add(new Talk(agent, content));
	}

	public void addWhisper(Agent agent, String content) {
		whisperList.add(new Talk(agent, content));
	}

	public void execute(Agent agent) {
		executedToday = agent;
		aliveAgentList.remove(agent);
	}

	/**
	 * Ends the night: the attacked agent (null when nobody died) is removed, and the next day's
	 * views show it with the day's execution and the night's divination and inquest.
	 */
	public void nextDay(Agent attacked, Judge divine, Judge inquest) {
		aliveAgentList.remove(attacked);
		day++;
		talkList = new ArrayList<Talk>();
		whisperList = new ArrayList<Talk>();
		executedAgent = executedToday;
		executedToday = null;
		attackedAgent = attacked;
		divineResult = divine;
		mediumResult = inquest;
	}

	public GameInfo getGameInfo(Agent agent) {
		Role role = roleMap.get(agent);
		Map<Agent, Role> knownRoles = new LinkedHashMap<Agent, Role>();
		knownRoles.put(agent, role);
		if (role == Role.WEREWOLF) {
			roleMap.forEach((a, r) -> {
				if (r == Role.WEREWOLF) {
					knownRoles.put(a, r);
				}
			});
		}
		return new GameInfo(day, agent, knownRoles, new ArrayList<Agent>(roleMap.keySet()), aliveAgentList, talkList,
				role == Role.WEREWOLF ? whisperList : new ArrayList<Talk>(),
				role == Role.SEER ? divineResult : null, role == Role.MEDIUM ? mediumResult : null,
				attackedAgent, executedAgent);
	}
}
