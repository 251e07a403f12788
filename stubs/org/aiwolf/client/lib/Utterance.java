/*
 * Stand-in for the org.aiwolf game library, written for this project: reads a talk's text, as
 * TemplateTalkFactory writes it, into its topic, target and role or species. What a text does not
 * name is null.
 */
package org.aiwolf.client.lib;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;

public class Utterance {
	private Topic topic;
	private Agent target;
	private Role role;
	private Species result;

	public Utterance(String text) {
		String[] words = text.split(" ");
		for (Topic t : Topic.values()) {
			if (t.name().equalsIgnoreCase(words[0])) {
				topic = t;
			}
		}
		if (words.length > 1 && words[1].matches("Agent\\[\\d+\\]")) {
			target = Agent.getAgent(Integer.parseInt(words[1].replaceAll("\\D", "")));
		}
		if (words.length > 2 && topic == Topic.COMINGOUT) {
			role = Role.valueOf(words[2]);
		} else if (words.length > 2) {
			result = Species.valueOf(words[2]);
		}
	}

	public Topic getTopic() {
		return topic;
	}

	public Agent getTarget() {
		return target;
	}

	public Role getRole() {
		return role;
	}

	public Species getResult() {
		return result;
	}
}
