package com.ibm.nex.rest.client.rr;

import com.ibm.nex.core.rest.client.HttpClientException;

/**
 * Thrown when the registry has no registration of the requested ID.
 */
public class RegistrationNotFoundException extends HttpClientException {

	private static final long serialVersionUID = 1L;

	public RegistrationNotFoundException(String prefix, int code, String id) {
		// The ID goes to the base class along with the prefix and code.
		super(prefix, code, id);
	}
}
