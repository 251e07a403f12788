/*
 * Stand-in for the org.aiwolf game library's server, written for this project: seats players of
 * the same program, in the order given.
 */
package org.aiwolf.server.net;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;

public class DirectConnectServer implements GameServer {
	private final Map<Player, Role> playerMap = new LinkedHashMap<Player, Role>();

	public DirectConnectServer(List<Player> playerList) {
		for (Player player : playerList) {
			playerMap.put(player, null);
		}
	}

	public DirectConnectServer(Map<Player, Role> playerMap) {
		this.playerMap.putAll(playerMap);
	}

	@Override
	public Map<Player, Role> getPlayerMap() {
		return playerMap;
	}
}
