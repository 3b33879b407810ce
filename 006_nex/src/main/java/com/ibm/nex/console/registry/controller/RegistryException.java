package com.ibm.nex.console.registry.controller;

/**
 * A registry request of the console failed; the message is the localized reason.
 */
public class RegistryException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message is the localized text the console shows; the cause keeps the underlying failure.
	 */
	public RegistryException(String message, Throwable cause) {
		super(message, cause);
	}
}
