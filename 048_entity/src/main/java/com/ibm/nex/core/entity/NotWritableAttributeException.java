/*
 * Unchecked error thrown when a setter targets an attribute whose Attribute annotation marks it
 * not writable; the value is left unchanged and no event fires.
 */
package com.ibm.nex.core.entity;

public class NotWritableAttributeException extends RuntimeException {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";
	
	private static final long serialVersionUID = 3332756348545792328L;

	public NotWritableAttributeException() {
		super();
	}

	public NotWritableAttributeException(String message, Throwable cause) {
		super(message, cause);
	}

	public NotWritableAttributeException(String message) {
		super(message);
	}

	public NotWritableAttributeException(Throwable cause) {
		super(cause);
	}

}
