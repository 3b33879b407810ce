package com.ibm.nex.core.util;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * ToolException is an error code exception identified by a message id prefix
 * and a message id number.
 * 
 */
public class ToolException extends ErrorCodeException {

	/** The copyright notice */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	/**
	 * Both constructors hand the prefix and number to ErrorCodeException unchanged; the second
	 * keeps the underlying failure as the cause.
	 */
	public ToolException(String messageIdPrefix, int messageIdNumber) {
		super(messageIdPrefix, messageIdNumber);

	}

	public ToolException(String messageIdPrefix, int messageIdNumber,
			Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
	}

	/** The serialVersionUID */
	private static final long serialVersionUID = 6319744745527512522L;

}
