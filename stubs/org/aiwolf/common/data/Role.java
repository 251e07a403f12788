/*
 * Stand-in for the org.aiwolf game library, written for this project: the roles, each with the
 * species a divination or inquest finds.
 */
package org.aiwolf.common.data;

public enum Role {
	VILLAGER(Species.HUMAN),
	SEER(Species.HUMAN),
	MEDIUM(Species.HUMAN),
	BODYGUARD(Species.HUMAN),
	WEREWOLF(Species.WEREWOLF),
	POSSESSED(Species.HUMAN),
	FREEMASON(Species.HUMAN);

	private final Species species;

	Role(Species species) {
		this.species = species;
	}

	public Species getSpecies() {
		return species;
	}
}
