package com.ibm.nex.core.osgi;

/**
 * The priority of a service declaration, lowest first; without one asked for, the factory takes
 * the highest declared.
 */
public enum Priority {

	/**
	 * Constants are declared lowest to highest, so ordinal and compareTo follow priority;
	 * reordering them changes that.
	 */
	LOW,
	NORMAL,
	HIGH;

}
