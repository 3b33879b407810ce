package com.ibm.nex.datamask;

/**
 * <p>
 * Thrown when a mask property set on a data mask context is not acceptable.
 * </p>
 */
public class DataMaskPropertyException extends DataMaskException {

	private static final long serialVersionUID = -1652236802231546110L;

	/**
	 * Constructs a new {@link DataMaskPropertyException} with the specified
	 * error code, arguments, and message.
	 */
	public DataMaskPropertyException(int errorCode, String[] arguments, String message) {
		// The arguments fill the placeholders of the message as in DataMaskException.
		super(errorCode, arguments, message);
	}

	/**
	 * Constructs a new {@link DataMaskPropertyException} with the specified
	 * message.
	 */
	public DataMaskPropertyException(String message) {
		// Leaves the error code at NO_ERROR_CODE.
		super(message);
	}
}
