package com.ibm.nex.rr.component;

import com.ibm.nex.core.error.Severity;

/**
 * Exception thrown when a registration is not found in the registry.
 */
public class NoSuchRegistrationException extends RegistryException {

	private static final long serialVersionUID = 2716263329520587735L;

	/**
	 * A separate RegistryException subtype, so callers can tell a missing registration from other
	 * registry errors.
	 */
	public NoSuchRegistrationException(int errorCode, Severity severity,
			String[] arguments, String description) {
		super(errorCode, severity, arguments, description);
	}
}
