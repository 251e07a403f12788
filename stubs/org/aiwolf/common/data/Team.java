/* Stand-in for the org.aiwolf game library, written for this project: the two sides of a game. */
package org.aiwolf.common.data;

public enum Team {
	VILLAGER, WEREWOLF
}
