/*
 * Reports repository failures as ErrorCodeException instances. Every constructor forwards its
 * arguments unchanged to the matching ErrorCodeException constructor and adds no state. Every
 * RepositoryService method declares this type, and NoSuchContentException extends it, so one catch
 * of RepositoryException also covers missing-content failures.
 */
package com.ibm.nex.rr.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Exception thrown from the repository.
 * Contains an error message which varies according to which
 * constructor is used for this exception.
 */
public class RepositoryException extends ErrorCodeException {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$
	
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across rebuilds as long as
	 * the class shape does not change.
	 */
	private static final long serialVersionUID = -2969724586730191735L;

	/**
	 * Wraps an existing ErrorCodeException through the superclass, so a general error can be
	 * rethrown as a repository error.
	 */
	public RepositoryException(ErrorCodeException e) {
		super(e);
	}
	
	/**
	 * Like the registry exception, the overloads vary by one key or an array of keys, an optional
	 * Severity, an optional default key, and an optional cause.
	 */
	public RepositoryException(int errorCode, Severity severity, String bundleKey, String defaultBundleKey, Throwable cause) {
		super(errorCode, severity, bundleKey, defaultBundleKey, cause);
	}

	public RepositoryException(int errorCode, Severity severity, String bundleKey, String defaultBundleKey) {
		super(errorCode, severity, bundleKey, defaultBundleKey);
	}

	public RepositoryException(int errorCode, Severity severity, String[] bundleKeys, String defaultBundleKey, Throwable cause) {
		super(errorCode, severity, bundleKeys, defaultBundleKey, cause);
	}

	public RepositoryException(int errorCode, Severity severity, String[] bundleKeys, String defaultBundleKey) {
		super(errorCode, severity, bundleKeys, defaultBundleKey);
	}

	public RepositoryException(int errorCode, String bundleKey, String defaultBundleKey, Throwable cause) {
		super(errorCode, bundleKey, defaultBundleKey, cause);
	}

	public RepositoryException(int errorCode, String bundleKey, Throwable cause) {
		super(errorCode, bundleKey, cause);
	}

	/**
	 * For example, passing ERROR_CODE_GET_CONTENT and a key gives an exception carrying 3661 and
	 * that key, with no cause attached.
	 */
	public RepositoryException(int errorCode, String bundleKey) {
		super(errorCode, bundleKey);
	}

	public RepositoryException(int errorCode, String[] bundleKeys, String defaultBundleKey, Throwable cause) {
		super(errorCode, bundleKeys, defaultBundleKey, cause);
	}

	public RepositoryException(int errorCode, String[] bundleKeys, Throwable cause) {
		super(errorCode, bundleKeys, cause);
	}

	public RepositoryException(int errorCode, String[] bundleKeys) {
		super(errorCode, bundleKeys);
	}

	public RepositoryException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	/**
	 * The code-only form carries no bundle key, severity or cause.
	 */
	public RepositoryException(int errorCode) {
		super(errorCode);
	}

} // RepositoryException
