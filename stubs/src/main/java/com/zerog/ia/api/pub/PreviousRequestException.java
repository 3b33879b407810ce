/*
 * Stand-in for the installer runtime's request to go back a step in the console (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public class PreviousRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public PreviousRequestException() {
		super();
	}
}
