/*
 * Stand-in for the org.aiwolf game library's server, written for this project: hands a game its
 * seats in order, each with the role it asks for (null leaves the role to the game's deal).
 */
package org.aiwolf.server.net;

import java.util.Map;

import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;

public interface GameServer {
	Map<Player, Role> getPlayerMap();
}
