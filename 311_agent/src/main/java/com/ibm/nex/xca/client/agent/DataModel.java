package com.ibm.nex.xca.client.agent;

/**
 * The possible agent data models.
 *
 */
public enum DataModel {

	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	BIT_32,
	BIT_64
}
