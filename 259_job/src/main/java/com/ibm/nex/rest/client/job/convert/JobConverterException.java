package com.ibm.nex.rest.client.job.convert;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Thrown when a job cannot be converted to or from its JAXB form.
 */
public class JobConverterException extends ErrorCodeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The message ID is the prefix plus the number, with the cause kept.
	 */
	public JobConverterException(String messageIdPrefix, int messageIdNumber, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
	}
}
