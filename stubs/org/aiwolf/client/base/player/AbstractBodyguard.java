/* Stand-in for the org.aiwolf game library, written for this project: the base of a bodyguard. */
package org.aiwolf.client.base.player;

public abstract class AbstractBodyguard extends AbstractRole {
}
