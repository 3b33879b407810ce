package com.ibm.nex.rr.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Signals that the requested content does not
 * exist in the repository.
 */
public class NoSuchContentException extends RepositoryException {
	
	/**
	 * Contains a replacement character where a symbol could not be read; the value is kept exactly
	 * as it is.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$
	
	/**
	 * The serialization id is fixed. Changing it breaks deserialization of instances serialized
	 * with the current value.
	 */
	private static final long serialVersionUID = -4762444585394816460L;

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(com.ibm.nex.core.error.ErrorCodeException)
	 */
	public NoSuchContentException(ErrorCodeException e) {
		// Wraps an existing error-code exception so it can be thrown as the repository's
		// no-such-content case. Callers can then catch NoSuchContentException separately from
		// other repository failures.
		super(e);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, com.ibm.nex.core.error.Severity, java.lang.String, java.lang.String, java.lang.Throwable)
	 */
	public NoSuchContentException(int errorCode, Severity severity, String bundleKey, String defaultBundleKey, Throwable cause) {
		// All constructors only delegate to the matching RepositoryException constructor and add
		// no state. The single-key and multi-key variants differ only in how message keys are
		// passed on.
		super(errorCode, severity, bundleKey, defaultBundleKey, cause);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, com.ibm.nex.core.error.Severity, java.lang.String, java.lang.String)
	 */
	public NoSuchContentException(int errorCode, Severity severity, String bundleKey, String defaultBundleKey) {
		// The callers that build this exception with ERROR_CODE_NO_SUCH_CONTENT are not part of
		// this class, so the code is not enforced here.
		super(errorCode, severity, bundleKey, defaultBundleKey);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, com.ibm.nex.core.error.Severity, java.lang.String[], java.lang.String, java.lang.Throwable)
	 */
	public NoSuchContentException(int errorCode, Severity severity, String[] bundleKeys, String defaultBundleKey, Throwable cause) {
		super(errorCode, severity, bundleKeys, defaultBundleKey, cause);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, com.ibm.nex.core.error.Severity, java.lang.String[], java.lang.String)
	 */
	public NoSuchContentException(int errorCode, Severity severity, String[] bundleKeys, String defaultBundleKey) {
		super(errorCode, severity, bundleKeys, defaultBundleKey);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, java.lang.String, java.lang.String, java.lang.Throwable)
	 */
	public NoSuchContentException(int errorCode, String bundleKey, String defaultBundleKey, Throwable cause) {
		super(errorCode, bundleKey, defaultBundleKey, cause);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, java.lang.String, java.lang.Throwable)
	 */
	public NoSuchContentException(int errorCode, String bundleKey, Throwable cause) {
		super(errorCode, bundleKey, cause);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, java.lang.String)
	 */
	public NoSuchContentException(int errorCode, String bundleKey) {
		super(errorCode, bundleKey);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, java.lang.String[], java.lang.String, java.lang.Throwable)
	 */
	public NoSuchContentException(int errorCode, String[] bundleKeys, String defaultBundleKey, Throwable cause) {
		super(errorCode, bundleKeys, defaultBundleKey, cause);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, java.lang.String[], java.lang.Throwable)
	 */
	public NoSuchContentException(int errorCode, String[] bundleKeys, Throwable cause) {
		super(errorCode, bundleKeys, cause);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, java.lang.String[])
	 */
	public NoSuchContentException(int errorCode, String[] bundleKeys) {
		super(errorCode, bundleKeys);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int, java.lang.Throwable)
	 */
	public NoSuchContentException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.error.ErrorCodeException#ErrorCodeException(int)
	 */
	public NoSuchContentException(int errorCode) {
		// This form carries only the numeric code, with no bundle key and no cause.
		super(errorCode);
	}
	
} // NoSuchContentException
