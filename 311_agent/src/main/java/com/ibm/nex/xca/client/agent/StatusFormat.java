package com.ibm.nex.xca.client.agent;

/**
 * The amount of detail an agent status report carries: basic, with statistics, or with
 * diagnostics.
 *
 */
public enum StatusFormat {
	
	/**
	 * Declaration order matches the format numbers of the agent protocol, which are mapped by
	 * ordinal.
	 */
	BASIC,
	STATISTICS,
	/**
	 * New formats go after DIAGNOSTIC so existing ordinals keep their numbers.
	 */
	DIAGNOSTIC
}
