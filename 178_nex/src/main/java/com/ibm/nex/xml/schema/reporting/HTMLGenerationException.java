/*
 * An XMLGenerationException subtype that callers can catch apart from other generation errors;
 * each of its four constructors passes message and cause unchanged to the matching superclass
 * constructor.
 */
package com.ibm.nex.xml.schema.reporting;

import com.ibm.nex.xml.schema.XMLGenerationException;

public class HTMLGenerationException extends XMLGenerationException {

	private static final long serialVersionUID = -6239303061044668442L;
	
	public static final String COPYRIGHT = "© Copyright Example Company 2014";
	
	public HTMLGenerationException() {
		super();
	}

	public HTMLGenerationException(String message, Throwable cause) {
		super(message, cause);
	}

	public HTMLGenerationException(String message) {
		super(message);
	}

	public HTMLGenerationException(Throwable cause) {
		super(cause);
	}

}
