package com.ibm.nex.runservice.tool;

/**
 * The <code>ServiceRunnerDelegate</code> defines the contract for entities that
 * are interested in receiving callbacks whenever a specific service is started.
 * 
 */
public interface ServiceRunnerDelegate {

	/**
	 * Called when an attempt to run a service takes place, e.g., when a service
	 * matching a descriptor provided with the runner is found and started.
	 * 
	 * @param result
	 *            the result of the run attempt.
	 */
	void runServiceAttempt(Result result);
}
