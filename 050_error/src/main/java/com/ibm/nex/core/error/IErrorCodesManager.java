package com.ibm.nex.core.error;

import com.ibm.nex.core.error.internal.ErrorCodes;

/**
 * <p>
 * Interface for the manager of the contributors for the error code extension point.
 * </p>
 *
 */
public interface IErrorCodesManager {

	/**
	 * Get the error codes for a specific {@code errorCode}.
	 * 
	 * @param errorCode The specific error code.
	 * @return The error codes to use for the specific {@code errorCode}.
	 */
	ErrorCodes getErrorCodes(int errorCode);
}
