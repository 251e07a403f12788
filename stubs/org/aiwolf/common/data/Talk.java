/* Stand-in for the org.aiwolf game library, written for this project: one talk or whisper. */
package org.aiwolf.common.data;

public class Talk {
	private final Agent agent;
	private final String content;

	public Talk(Agent agent, String content) {
		this.agent = agent;
		this.content = content;
	}

	public Agent getAgent() {
		return agent;
	}

	public String getContent() {
		return content;
	}
}
