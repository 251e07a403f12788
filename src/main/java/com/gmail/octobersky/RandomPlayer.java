/*
 * A player that makes random legal moves: it votes, attacks, divines and guards a random other
 * living agent, and talks and whispers Over. AgentTester seats it against the own agent.
 */
package com.gmail.octobersky;

import java.util.List;
import java.util.Random;

import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public class RandomPlayer implements Player {

	private GameInfo gameInfo;
	private Random random = new Random();

	@Override
	public String getName() {
		return "RandomPlayer";
	}

	@Override
	public void update(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	@Override
	public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
		this.gameInfo = gameInfo;
	}

	@Override
	public void dayStart() {
	}

	@Override
	public String talk() {
		return TemplateTalkFactory.over();
	}

	@Override
	public String whisper() {
		return TemplateTalkFactory.over();
	}

	@Override
	public Agent vote() {
		return randomOther();
	}

	@Override
	public Agent attack() {
		return randomOther();
	}

	@Override
	public Agent divine() {
		return randomOther();
	}

	@Override
	public Agent guard() {
		return randomOther();
	}

	@Override
	public void finish() {
	}

	// 自分以外の生存者からランダムに選ぶ
	private Agent randomOther() {
		List<Agent> others = gameInfo.getAliveAgentList();
		others.remove(gameInfo.getAgent());
		return others.get(random.nextInt(others.size()));
	}
}
