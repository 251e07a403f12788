/*
 * Stand-in for the org.aiwolf game library, written for this project: writes talks as text such as
 * "COMINGOUT Agent[01] SEER", "DIVINED Agent[03] WEREWOLF", "VOTE Agent[05]", "Skip" or "Over",
 * which Utterance reads back.
 */
package org.aiwolf.client.lib;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;

public class TemplateTalkFactory {
	public static String comingout(Agent target, Role role) {
		return Topic.COMINGOUT + " " + target + " " + role;
	}

	public static String divined(Agent target, Species result) {
		return Topic.DIVINED + " " + target + " " + result;
	}

	public static String inquested(Agent target, Species result) {
		return Topic.INQUESTED + " " + target + " " + result;
	}

	public static String vote(Agent target) {
		return Topic.VOTE + " " + target;
	}

	public static String skip() {
		return "Skip";
	}

	public static String over() {
		return "Over";
	}
}
