/*
 * Stand-in for the org.aiwolf game library, written for this project: a seat of the game. There is
 * one instance per number, so agents compare with ==.
 */
package org.aiwolf.common.data;

import java.util.HashMap;
import java.util.Map;

public final class Agent {
	private static final Map<Integer, Agent> AGENTS = new HashMap<Integer, Agent>();

	private final int agentIdx;

	private Agent(int agentIdx) {
		this.agentIdx = agentIdx;
	}

	public static synchronized Agent getAgent(int agentIdx) {
		return AGENTS.computeIfAbsent(agentIdx, Agent::new);
	}

	@Override
	public String toString() {
		return String.format("Agent[%02d]", agentIdx);
	}
}
