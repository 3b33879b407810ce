package com.ibm.nex.core.models.svc.override;

/**
 * An override path that cannot be parsed or that steps outside a list.
 */
public class InvalidPathException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message names the path and, where known, the step at fault.
	 */
	public InvalidPathException(String message) {
		super(message);
	}
}
