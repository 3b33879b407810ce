package com.ibm.nex.datamask;

/**
 * <p>
 * Thrown when a mask property set on a data mask context is not acceptable.
 * </p>
 */
public class DataMaskPropertyException extends DataMaskException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	private static final long serialVersionUID = -1652236802231546110L;

	/**
	 * Constructs a new {@link DataMaskPropertyException} with the specified
	 * error code, arguments, and message.
	 */
	public DataMaskPropertyException(int errorCode, String[] arguments, String message) {
		super(errorCode, arguments, message);
	}

	/**
	 * Constructs a new {@link DataMaskPropertyException} with the specified
	 * message.
	 */
	public DataMaskPropertyException(String message) {
		super(message);
	}
}
