/* Stand-in for the org.aiwolf game library, written for this project: what a talk is about. */
package org.aiwolf.client.lib;

public enum Topic {
	COMINGOUT, DIVINED, INQUESTED, VOTE, SKIP, OVER
}
