/*
 * Stand-in for the org.aiwolf game library, written for this project: the base of a bodyguard,
 * which answers no attack, divine or whisper.
 */
package org.aiwolf.client.base.player;

import org.aiwolf.common.data.Agent;

public abstract class AbstractBodyguard extends AbstractRole {
	@Override
	public Agent attack() {
		return null;
	}

	@Override
	public Agent divine() {
		return null;
	}

	@Override
	public String whisper() {
		return null;
	}
}
