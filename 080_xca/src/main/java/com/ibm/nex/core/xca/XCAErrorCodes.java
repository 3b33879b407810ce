package com.ibm.nex.core.xca;

/**
 * This class defines the error codes for XCA.
 */
public interface XCAErrorCodes {

	/** The error code for failing to create a message builder. */
	public static final int ERROR_CODE_CREATE_BUILDER_FAILED = 1400;

	/** The error code for failing to parse a message. */
	public static final int ERROR_CODE_UNMARSHAL_FAILED = 1401;

	/** The error code for failing to marshal a message. */
	public static final int ERROR_CODE_MARSHAL_FAILED = 1402;
}
