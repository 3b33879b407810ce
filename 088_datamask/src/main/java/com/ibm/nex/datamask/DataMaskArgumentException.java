package com.ibm.nex.datamask;

/**
 * <p>
 * Thrown when an argument passed to a data mask provider is not acceptable.
 * </p>
 */
public class DataMaskArgumentException extends DataMaskException {

	private static final long serialVersionUID = 2284563917011436475L;

	/**
	 * Constructs a new {@link DataMaskArgumentException} with the specified
	 * message.
	 */
	public DataMaskArgumentException(String message) {
		// Carries no error code, so getErrorCode returns NO_ERROR_CODE.
		super(message);
	}
}
