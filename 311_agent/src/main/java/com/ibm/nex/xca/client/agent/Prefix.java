package com.ibm.nex.xca.client.agent;

/**
 * The possible prefix values for a configuration option.
 *
 */
public enum Prefix {

	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	KNL,
	COM
}
