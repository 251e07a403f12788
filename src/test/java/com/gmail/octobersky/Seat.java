package com.gmail.octobersky;

import java.util.LinkedHashMap;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameSetting;
import org.aiwolf.server.GameData;

/**
 * A player seated at one agent of a game record, handed its view of the game the way the game
 * hands it: initialize and dayStart on day 0, then update before each request.
 */
class Seat {
	private final GameData game;
	private final Agent agent;
	private final Player player;

	/** A game record of day 0 whose agents 1, 2, ... have these roles. */
	static GameData game(Role... roles) {
		Map<Agent, Role> roleMap = new LinkedHashMap<Agent, Role>();
		for (int i = 0; i < roles.length; i++) {
			roleMap.put(agent(i + 1), roles[i]);
		}
		return new GameData(roleMap);
	}

	static Agent agent(int number) {
		return Agent.getAgent(number);
	}

	Seat(GameData game, int number, Player player) {
		this.game = game;
		this.agent = agent(number);
		this.player = player;
		player.initialize(game.getGameInfo(agent), GameSetting.getDefaultGame(12));
		player.dayStart();
	}

	/** The player, updated with the game as it stands now. */
	Player now() {
		player.update(game.getGameInfo(agent));
		return player;
	}

	void dayStart() {
		now().dayStart();
	}
}
