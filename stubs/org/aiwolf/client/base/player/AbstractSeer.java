/*
 * Stand-in for the org.aiwolf game library, written for this project: the base of a seer. Its
 * dayStart keeps each day's divine result.
 */
package org.aiwolf.client.base.player;

import java.util.ArrayList;
import java.util.List;

import org.aiwolf.common.data.Judge;

public abstract class AbstractSeer extends AbstractRole {
	private final List<Judge> myJudgeList = new ArrayList<Judge>();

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
