/*
 * Stand-in for the org.aiwolf game library, written for this project: what every seat of a game
 * answers. update hands the player its current view of the game before each request.
 */
package org.aiwolf.common.data;

import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public interface Player {
	String getName();

	void update(GameInfo gameInfo);

	void initialize(GameInfo gameInfo, GameSetting gameSetting);

	void dayStart();

	String talk();

	String whisper();

	Agent vote();

	Agent attack();

	Agent divine();

	Agent guard();

	void finish();
}
