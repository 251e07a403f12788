/*
 * Stand-in for the org.aiwolf game library, written for this project: a player that, on
 * initialize, picks the class set for its dealt role and hands every call to it. A role with no
 * class set answers nothing.
 */
package org.aiwolf.client.base.player;

import java.util.EnumMap;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public abstract class AbstractRoleAssignPlayer implements Player {
	private final Map<Role, AbstractRole> rolePlayerMap = new EnumMap<Role, AbstractRole>(Role.class);
	private AbstractRole rolePlayer;

	public void setVillagerPlayer(AbstractRole villagerPlayer) {
		rolePlayerMap.put(Role.VILLAGER, villagerPlayer);
	}

	public void setSeerPlayer(AbstractSeer seerPlayer) {
		rolePlayerMap.put(Role.SEER, seerPlayer);
	}

	public void setMediumPlayer(AbstractMedium mediumPlayer) {
		rolePlayerMap.put(Role.MEDIUM, mediumPlayer);
	}

	public void setBodyguardPlayer(AbstractBodyguard bodyguardPlayer) {
		rolePlayerMap.put(Role.BODYGUARD, bodyguardPlayer);
	}

	public void setWerewolfPlayer(AbstractWerewolf werewolfPlayer) {
		rolePlayerMap.put(Role.WEREWOLF, werewolfPlayer);
	}

	@Override
	public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
		// When no class is set for the dealt role, rolePlayer stays null and every call below does
		// nothing or answers null in this stub. The library instead fills each role with a sample
		// player by default.
		rolePlayer = rolePlayerMap.get(gameInfo.getRole());
		if (rolePlayer != null) {
			rolePlayer.initialize(gameInfo, gameSetting);
		}
	}

	@Override
	public void update(GameInfo gameInfo) {
		if (rolePlayer != null) {
			rolePlayer.update(gameInfo);
		}
	}

	@Override
	public void dayStart() {
		if (rolePlayer != null) {
			rolePlayer.dayStart();
		}
	}

	@Override
	public String talk() {
		return rolePlayer == null ? null : rolePlayer.talk();
	}

	@Override
	public String whisper() {
		return rolePlayer == null ? null : rolePlayer.whisper();
	}

	@Override
	public Agent vote() {
		return rolePlayer == null ? null : rolePlayer.vote();
	}

	@Override
	public Agent attack() {
		return rolePlayer == null ? null : rolePlayer.attack();
	}

	@Override
	public Agent divine() {
		return rolePlayer == null ? null : rolePlayer.divine();
	}

	@Override
	public Agent guard() {
		return rolePlayer == null ? null : rolePlayer.guard();
	}

	@Override
	public void finish() {
		if (rolePlayer != null) {
			rolePlayer.finish();
		}
	}
}
