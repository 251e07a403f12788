/*
 * Stand-in for the org.aiwolf game library, written for this project: the result of a divination
 * or an inquest.
 */
package org.aiwolf.common.data;

public class Judge {
	private final Agent target;
	private final Species result;

	public Judge(Agent target, Species result) {
		this.target = target;
		this.result = result;
	}

	public Agent getTarget() {
		return target;
	}

	public Species getResult() {
		return result;
	}
}
