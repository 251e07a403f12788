/*
 * Supplies one strategy object per role; the base class hands each game's calls to the one
 * matching the assigned role.
 */
package com.gmail.octobersky;

import org.aiwolf.client.base.player.AbstractRoleAssignPlayer;

public class MyRoleAssignPlayer extends AbstractRoleAssignPlayer {

	public MyRoleAssignPlayer() {
		setSeerPlayer(new MySeer());
		setVillagerPlayer(new MyVillager());
		setMediumPlayer(new MyMedium());
		setBodyguardPlayer(new MyBodyguard());
		setWerewolfPlayer(new MyWolf());
	}

	@Override
	public String getName() {
		return null;
	}

}
