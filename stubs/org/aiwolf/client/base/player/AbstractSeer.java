/*
 * Stand-in for the org.aiwolf game library, written for this project: the base of a seer. Its
 * dayStart keeps each day's divine result, and initialize starts a new game with none.
 */
package org.aiwolf.client.base.player;

import java.util.ArrayList;
import java.util.List;

import org.aiwolf.common.data.Judge;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public abstract class AbstractSeer extends AbstractRole {
	private final List<Judge> myJudgeList = new ArrayList<Judge>();

	@Override
	public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
		super.initialize(gameInfo, gameSetting);
		myJudgeList.clear();
	}

	@Override
	public void dayStart() {
		Judge judge = getLatestDayGameInfo().getDivineResult();
		if (judge != null) {
			myJudgeList.add(judge);
		}
	}

	public List<Judge> getMyJudgeList() {
		return myJudgeList;
	}
}
