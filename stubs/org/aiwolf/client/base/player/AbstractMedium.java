/* Stand-in for the org.aiwolf game library, written for this project: the base of a medium. */
package org.aiwolf.client.base.player;

public abstract class AbstractMedium extends AbstractRole {
}
