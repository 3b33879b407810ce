package com.ibm.nex.xca.client.agent;

/**
 * How an agent is asked to terminate: after its running requests end, or at once.
 *
 */
public enum TerminationMode {
	
	/**
	 * Declaration order matches the mode numbers of the agent protocol, which are mapped by
	 * ordinal.
	 */
	NORMAL,
	/**
	 * New modes go after IMMEDIATE so existing ordinals keep their numbers.
	 */
	IMMEDIATE
}
