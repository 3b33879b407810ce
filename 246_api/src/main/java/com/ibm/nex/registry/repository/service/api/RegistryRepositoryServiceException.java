package com.ibm.nex.registry.repository.service.api;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * This exception is thrown when a registry repository service operation fails.
 *
 */
public class RegistryRepositoryServiceException extends ErrorCodeException {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Changing this breaks deserialization of instances serialized earlier, including those of the
	 * subclass sharing it.
	 */
	private static final long serialVersionUID = 1621166884403816037L;

	/**
	 * The constructor.
	 * 
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 */
	public RegistryRepositoryServiceException(String messageIdPrefix,
			int messageIdNumber) {
		// Message prefix and number pass unchanged to ErrorCodeException, which builds the error
		// identity.
		super(messageIdPrefix, messageIdNumber);
	}

}
