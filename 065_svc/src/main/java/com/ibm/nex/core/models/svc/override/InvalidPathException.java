package com.ibm.nex.core.models.svc.override;

/**
 * An override path that cannot be parsed or that steps outside a list.
 */
public class InvalidPathException extends Exception {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private static final long serialVersionUID = 1L;

	public InvalidPathException(String message) {
		super(message);
	}
}
