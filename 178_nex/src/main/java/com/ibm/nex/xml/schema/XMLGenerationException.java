package com.ibm.nex.xml.schema;

/**
 * Signals a failure while producing XML from the JAXB objects.
 */
public class XMLGenerationException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * All four constructors only pass through to Exception. Being checked, callers must declare or
	 * catch it.
	 */
	public XMLGenerationException() {
		super();
	}

	public XMLGenerationException(String message) {
		super(message);
	}

	public XMLGenerationException(String message, Throwable cause) {
		super(message, cause);
	}

	public XMLGenerationException(Throwable cause) {
		super(cause);
	}
}
