package com.ibm.nex.xca.client.agent;

/**
 * Indicates whether the BasicCapabilities or the ExtendedCapabilities 
 * should be returned in the AgentCapabilities object returned from getCapabilities.
 *
 */
public enum CapabilitiesFormat {

	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	BASIC,
	EXTENDED
}
