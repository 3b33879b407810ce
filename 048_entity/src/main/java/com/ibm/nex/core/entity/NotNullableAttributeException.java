/*
 * Unchecked error thrown when setAttributeValue is given null for an attribute whose Attribute
 * annotation disallows null; the field keeps its old value.
 */
package com.ibm.nex.core.entity;

public class NotNullableAttributeException extends RuntimeException {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";
	
	private static final long serialVersionUID = 3332756348545792328L;

	public NotNullableAttributeException() {
		super();
	}

	public NotNullableAttributeException(String message, Throwable cause) {
		super(message, cause);
	}

	public NotNullableAttributeException(String message) {
		super(message);
	}

	public NotNullableAttributeException(Throwable cause) {
		super(cause);
	}

}
