package com.ibm.nex.xca.client.agent;

/**
 * The possible start states in a StartServerResult.
 *
 */
public enum StartState {
	
	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	STARTED,
	FAILED
}
