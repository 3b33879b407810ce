/*
 * Stand-in for the installer's service failure (com.installshield.wizard, not served by any registry):
 * only the members this project calls.
 */
package com.installshield.wizard.service;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
