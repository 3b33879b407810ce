package com.ibm.nex.design.dir.optim.service;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Thrown when the folders or services of the design directory cannot be read.
 */
public class DesignDirectoryFolderServiceException extends ErrorCodeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Both constructors keep the cause, and this one also passes a single argument along with the
	 * message id prefix and number.
	 */
	public DesignDirectoryFolderServiceException(String messageIdPrefix, int messageIdNumber, String argument, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, argument, cause);
	}

	public DesignDirectoryFolderServiceException(String messageIdPrefix, int messageIdNumber, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
	}
}
