package com.ibm.nex.xca.client.agent;

/**
 * The possible results in a ConfigurationResult object.
 *
 */
public enum Result {

	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	OK,
	SOME_FAILED,
	ALL_FAILED
}
