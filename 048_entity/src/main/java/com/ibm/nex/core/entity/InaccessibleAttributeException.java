/*
 * Unchecked error thrown by AbstractEntity when reflective field access raises
 * IllegalAccessException, which it carries as the cause; callers need not declare it.
 */
package com.ibm.nex.core.entity;

public class InaccessibleAttributeException extends RuntimeException {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";
	
	private static final long serialVersionUID = 3332756348545792327L;

	public InaccessibleAttributeException() {
		super();
	}

	public InaccessibleAttributeException(String message, Throwable cause) {
		super(message, cause);
	}

	public InaccessibleAttributeException(String message) {
		super(message);
	}

	public InaccessibleAttributeException(Throwable cause) {
		super(cause);
	}

}
