package com.ibm.nex.runservice.tool;

/**
 * <p>
 * This is the interface used to notify clients of the result of an overrides
 * generation attempt.
 */
public interface OverrideGeneratorDelegate {

	/**
	 * Called to indicate that an attempt was made to generate an override
	 * template document.
	 *
	 * @param rc
	 *            The return code.
	 */
	void overrideGenerationAttempt(int rc);

}
