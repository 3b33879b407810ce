/*
 * Reports registry failures as ErrorCodeException instances. Every constructor passes its
 * arguments unchanged to the matching ErrorCodeException constructor and adds no state of its own.
 * Every RegistryService method declares this type, and NoSuchRegistrationException extends it, so
 * catching RegistryException also catches missing-registration failures.
 */
package com.ibm.nex.rr.service;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Exception thrown from the registry.
 * Contains an error message which varies according to which
 * constructor is used for this exception.
 */
public class RegistryException extends ErrorCodeException {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across rebuilds as long as the
	 * class stays compatible.
	 */
	private static final long serialVersionUID = -2969524536730192730L;

	/**
	 * Builds from an existing ErrorCodeException by handing it to the superclass, so a general
	 * error can surface as a RegistryException.
	 */
	public RegistryException(ErrorCodeException e) {
		super(e);
	}
	
	/**
	 * The overloads vary in four ways: a single bundle key or an array of keys, an optional
	 * Severity, an optional default bundle key, and an optional cause.
	 */
	public RegistryException(int errorCode, Severity severity, String bundleKey, String defaultBundleKey, Throwable cause) {
		super(errorCode, severity, bundleKey, defaultBundleKey, cause);
	}

	public RegistryException(int errorCode, Severity severity, String bundleKey, String defaultBundleKey) {
		super(errorCode, severity, bundleKey, defaultBundleKey);
	}

	public RegistryException(int errorCode, Severity severity, String[] bundleKeys, String defaultBundleKey, Throwable cause) {
		super(errorCode, severity, bundleKeys, defaultBundleKey, cause);
	}

	public RegistryException(int errorCode, Severity severity, String[] bundleKeys, String defaultBundleKey) {
		super(errorCode, severity, bundleKeys, defaultBundleKey);
	}

	public RegistryException(int errorCode, String bundleKey, String defaultBundleKey, Throwable cause) {
		super(errorCode, bundleKey, defaultBundleKey, cause);
	}

	public RegistryException(int errorCode, String bundleKey, Throwable cause) {
		super(errorCode, bundleKey, cause);
	}

	public RegistryException(int errorCode, String bundleKey) {
		super(errorCode, bundleKey);
	}

	public RegistryException(int errorCode, String[] bundleKeys, String defaultBundleKey, Throwable cause) {
		super(errorCode, bundleKeys, defaultBundleKey, cause);
	}

	public RegistryException(int errorCode, String[] bundleKeys, Throwable cause) {
		super(errorCode, bundleKeys, cause);
	}

	public RegistryException(int errorCode, String[] bundleKeys) {
		super(errorCode, bundleKeys);
	}

	public RegistryException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	/**
	 * Takes only a code; for example, passing ERROR_CODE_GET_KINDS yields an exception carrying
	 * 3624 with no key or cause.
	 */
	public RegistryException(int errorCode) {
		super(errorCode);
	}

} // RegistryException
