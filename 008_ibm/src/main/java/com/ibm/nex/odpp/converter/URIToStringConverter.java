/*
 * Turns a URI back into text through URI.toString. A null URI throws NullPointerException at that
 * call.
 */
package com.ibm.nex.odpp.converter;

import java.net.URI;

/**
 * A URI to string converter.
 */
public class URIToStringConverter extends AbstractConverter<URI, String> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	public URIToStringConverter() {
		super(URI.class, String.class);
	}	

	@Override
	public String convert(URI t) {
		return t.toString();
	}
	
}
