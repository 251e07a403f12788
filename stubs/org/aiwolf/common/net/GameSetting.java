/*
 * Stand-in for the org.aiwolf game library, written for this project: how many agents of each role
 * a game deals, and the random seed the setting was made with.
 */
package org.aiwolf.common.net;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import org.aiwolf.common.data.Role;

public class GameSetting {
	private final Map<Role, Integer> roleNumMap = new EnumMap<Role, Integer>(Role.class);
	private final long randomSeed = new Random().nextLong();

	/** One seer, medium, bodyguard and possessed, a werewolf for every five agents, villagers for the rest. */
	public static GameSetting getDefaultGame(int agentNum) {
		GameSetting setting = new GameSetting();
		int werewolfNum = agentNum / 5;
		setting.roleNumMap.put(Role.SEER, 1);
		setting.roleNumMap.put(Role.MEDIUM, 1);
		setting.roleNumMap.put(Role.BODYGUARD, 1);
		setting.roleNumMap.put(Role.POSSESSED, 1);
		setting.roleNumMap.put(Role.WEREWOLF, werewolfNum);
		setting.roleNumMap.put(Role.VILLAGER, agentNum - 4 - werewolfNum);
		return setting;
	}

	public int getRoleNum(Role role) {
		return roleNumMap.getOrDefault(role, 0);
	}

	public long getRandomSeed() {
		return randomSeed;
	}
}
