package com.ibm.nex.mod.workqueue;

/**
 * Indicates the type of run to make.
 */
public enum Run {

	/**
	 * Selects whether a work item masks data or compares it.
	 */
	MASKING,
	COMPARISON
}
