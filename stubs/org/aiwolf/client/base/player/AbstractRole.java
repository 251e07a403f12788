/*
 * Stand-in for the org.aiwolf game library, written for this project: the base of a class that
 * plays one role. update keeps the latest view of the game, which the getters read. A role answers
 * nothing (null) for the whisper, attack, divine and guard it has not.
 */
package org.aiwolf.client.base.player;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public abstract class AbstractRole {
	private GameInfo latestDayGameInfo;

	public void update(GameInfo gameInfo) {
		latestDayGameInfo = gameInfo;
	}

	public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
		latestDayGameInfo = gameInfo;
	}

	public GameInfo getLatestDayGameInfo() {
		return latestDayGameInfo;
	}

	public int getDay() {
		return latestDayGameInfo.getDay();
	}

	public Agent getMe() {
		return latestDayGameInfo.getAgent();
	}

	public Role getMyRole() {
		return latestDayGameInfo.getRole();
	}

	public abstract void dayStart();

	public abstract String talk();

	public String whisper() {
		return null;
	}

	public abstract Agent vote();

	public Agent attack() {
		return null;
	}

	public Agent divine() {
		return null;
	}

	public Agent guard() {
		return null;
	}

	public abstract void finish();
}
