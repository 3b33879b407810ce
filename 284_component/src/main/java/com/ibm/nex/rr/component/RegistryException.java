/*
 * Error-code exception for registry failures; it passes the code, severity, message arguments and
 * description unchanged to ErrorCodeException, and NoSuchRegistrationException extends it.
 */
package com.ibm.nex.rr.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Exception thrown from the registry provider.
 */
public class RegistryException extends ErrorCodeException {

	private static final long serialVersionUID = 5148215340262870411L;

	public RegistryException(int errorCode, Severity severity,
			String[] arguments, String description) {
		super(errorCode, severity, arguments, description);
	}
}
