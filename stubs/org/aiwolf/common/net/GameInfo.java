/*
 * Stand-in for the org.aiwolf game library, written for this project: one player's view of the
 * game at one moment. The role map holds the player's own role, and for a werewolf every
 * werewolf's. The list getters hand out a new list on every call, which the caller may change.
 */
package org.aiwolf.common.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Talk;

public class GameInfo {
	private final int day;
	private final Agent agent;
	private final Map<Agent, Role> roleMap;
	private final List<Agent> agentList;
	private final List<Agent> aliveAgentList;
	private final List<Talk> talkList;
	private final List<Talk> whisperList;
	private final Judge divineResult;
	private final Judge mediumResult;
	private final Agent attackedAgent;
	private final Agent executedAgent;

	public GameInfo(int day, Agent agent, Map<Agent, Role> roleMap, List<Agent> agentList, List<Agent> aliveAgentList,
			List<Talk> talkList, List<Talk> whisperList, Judge divineResult, Judge mediumResult,
			Agent attackedAgent, Agent executedAgent) {
		this.day = day;
		this.agent = agent;
		this.roleMap = new HashMap<Agent, Role>(roleMap);
		this.agentList = new ArrayList<Agent>(agentList);
		this.aliveAgentList = new ArrayList<Agent>(aliveAgentList);
		this.talkList = new ArrayList<Talk>(talkList);
		this.whisperList = new ArrayList<Talk>(whisperList);
		this.divineResult = divineResult;
		this.mediumResult = mediumResult;
		this.attackedAgent = attackedAgent;
		this.executedAgent = executedAgent;
	}

	public int getDay() {
		return day;
	}

	public Agent getAgent() {
		return agent;
	}

	public Role getRole() {
		return roleMap.get(agent);
	}

	public Map<Agent, Role> getRoleMap() {
		return new HashMap<Agent, Role>(roleMap);
	}

	public List<Agent> getAgentList() {
		return new ArrayList<Agent>(agentList);
	}

	public List<Agent> getAliveAgentList() {
		return new ArrayList<Agent>(aliveAgentList);
	}

	public List<Talk> getTalkList() {
		return new ArrayList<Talk>(talkList);
	}

	public List<Talk> getWhisperList() {
		return new ArrayList<Talk>(whisperList);
	}

	/** The seer's divination of last night; null for any other role. */
	public Judge getDivineResult() {
		return divineResult;
	}

	/** The medium's inquest of the agent executed the day before; null for any other role. */
	public Judge getMediumResult() {
		return mediumResult;
	}

	/** The agent killed last night, or null when nobody died. */
	public Agent getAttackedAgent() {
		return attackedAgent;
	}

	/** The agent executed the day before, or null. */
	public Agent getExecutedAgent() {
		return executedAgent;
	}
}
