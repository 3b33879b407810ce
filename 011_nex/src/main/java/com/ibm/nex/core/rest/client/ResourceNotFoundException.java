package com.ibm.nex.core.rest.client;

/**
 * Thrown when a requested resource cannot be found.
 */
public class ResourceNotFoundException extends HttpClientException {
	public static final String COPYRIGHT = "© Copyright Example Holdings 2008, 2009"; //$NON-NLS-1$
	private static final long serialVersionUID = -4014988571650287331L;

	/**
	 * Construct an instance of {@link ResourceNotFoundException}
	 * 
	 * @param prefix the error ID prefix
	 * @param code the error code
	 */
	public ResourceNotFoundException(String prefix, int code) {
		// Adds no state; the subclass exists so callers can catch a missing resource separately
		// from other client errors.
		super(prefix, code);
	}
}
