/*
 * Stand-in for the installer runtime's custom code failure (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public class InstallException extends Exception {

	private static final long serialVersionUID = 1L;

	public InstallException() {
		super();
	}

	public InstallException(String message) {
		super(message);
	}
}
