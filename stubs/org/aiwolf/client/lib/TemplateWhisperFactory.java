/* Stand-in for the org.aiwolf game library, written for this project: writes whispers as text. */
package org.aiwolf.client.lib;

import org.aiwolf.common.data.Agent;

public class TemplateWhisperFactory {
	public static String vote(Agent target) {
		return TemplateTalkFactory.vote(target);
	}
}
