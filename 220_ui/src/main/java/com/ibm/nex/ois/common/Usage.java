package com.ibm.nex.ois.common;

/**
 * What a request is being processed for: to run it, or to publish it.
 */
public enum Usage {
	/**
	 * Renaming a constant changes what name() returns and what valueOf() accepts.
	 */
	EXECUTE, PUBLISH
}
