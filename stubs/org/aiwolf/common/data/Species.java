/* Stand-in for the org.aiwolf game library, written for this project: what a judge finds. */
package org.aiwolf.common.data;

public enum Species {
	HUMAN, WEREWOLF
}
