package com.ibm.nex.runservice.tool;

/**
 * <p>
 * This is the interface used to notify clients of the success or failure of an encryption attempt.
 */
public interface PasswordEncrypterDelegate {

	/**
	 * Called to indicate that an attempt was made to encrypt password.
	 *
	 * @param rc
	 *            The return code.
	 */
	void passwordEncryptionAttempt(int rc);

}
