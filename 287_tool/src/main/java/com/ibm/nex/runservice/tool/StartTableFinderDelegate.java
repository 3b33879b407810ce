package com.ibm.nex.runservice.tool;

/**
 * The <code>StartTableFinderDelegate</code> defines the contract for entities
 * that are interested in receiving callbacks whenever the start table for a
 * service request is looked up.
 * 
 */
public interface StartTableFinderDelegate {
	
	/**
	 * Called when a start table lookup attempt takes place.
	 * 
	 * @param result
	 *            the result of the start table lookup attempt.
	 */
	void startTableLookupAttempt(int result);
}
