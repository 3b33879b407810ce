/*
 * A subtype of OptionException that adds no state or behaviour: each of its four constructors
 * hands its message and cause unchanged to OptionException, so any handler catching
 * OptionException also catches it.
 */
package com.ibm.nex.core.util;

/**
 * An error occurred while parsing the command line.
 * 
 */
public class MissingRequiredOptionException extends OptionException {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Software 2014";

	private static final long serialVersionUID = -4873646216902193839L;

	public MissingRequiredOptionException() {
	}

	public MissingRequiredOptionException(String message) {
		super(message);
	}

	public MissingRequiredOptionException(String message, Throwable cause) {
		super(message, cause);
	}

	public MissingRequiredOptionException(Throwable cause) {
		super(cause);
	}

}
