/*
 * Stand-in for the org.aiwolf game library, written for this project: the base of a werewolf,
 * which knows its fellow werewolves.
 */
package org.aiwolf.client.base.player;

import java.util.ArrayList;
import java.util.List;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;

public abstract class AbstractWerewolf extends AbstractRole {
	/** The werewolves in the role map, this one included. */
	public List<Agent> getWolfList() {
		List<Agent> wolfList = new ArrayList<Agent>();
		getLatestDayGameInfo().getRoleMap().forEach((agent, role) -> {
			if (role == Role.WEREWOLF) {
				wolfList.add(agent);
			}
		});
		return wolfList;
	}
}
