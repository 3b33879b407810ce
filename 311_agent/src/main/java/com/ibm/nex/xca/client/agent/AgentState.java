package com.ibm.nex.xca.client.agent;

/**
 * The possible agent states.
 *
 */
public enum AgentState {
	
	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	IDLE,
	ACTIVE,
	DAMAGED
}
