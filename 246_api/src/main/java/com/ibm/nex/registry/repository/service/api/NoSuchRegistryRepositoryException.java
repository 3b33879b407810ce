package com.ibm.nex.registry.repository.service.api;

/**
 * This exception is thrown when a registry repository does not exist.
 * 
 */
public class NoSuchRegistryRepositoryException extends RegistryRepositoryServiceException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Same serialVersionUID as the parent exception; serialized forms stay compatible only while
	 * this value is unchanged.
	 */
	private static final long serialVersionUID = 1621166884403816037L;

	/**
	 * The constructor.
	 * 
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 */
	public NoSuchRegistryRepositoryException(String messageIdPrefix,
			int messageIdNumber) {
		// Only passes the message id through; no extra state.
		super(messageIdPrefix, messageIdNumber);
	}

}
