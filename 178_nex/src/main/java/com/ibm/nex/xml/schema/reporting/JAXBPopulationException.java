/*
 * A separate XMLGenerationException subtype, so a catch block can single out this failure; its
 * four constructors add no state and forward message and cause straight to the superclass.
 */
package com.ibm.nex.xml.schema.reporting;

import com.ibm.nex.xml.schema.XMLGenerationException;

public class JAXBPopulationException extends XMLGenerationException {
	
	private static final long serialVersionUID = 4421823268298375968L;
	
	public static final String COPYRIGHT = "© Copyright Example Company 2014";

	public JAXBPopulationException() {
		super();
	}

	public JAXBPopulationException(String message) {
		super(message);
	}

	public JAXBPopulationException(Throwable cause) {
		super(cause);
	}

	public JAXBPopulationException(String message, Throwable cause) {
		super(message, cause);
	}

}
