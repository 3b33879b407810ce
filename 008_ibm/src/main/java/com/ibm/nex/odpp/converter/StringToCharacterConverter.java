/*
 * Takes the first character of a string as a Character and drops the rest, so "ab" gives 'a'.
 */
package com.ibm.nex.odpp.converter;

/**
 * A string to character converter.
 */
public class StringToCharacterConverter extends
		AbstractConverter<String, Character> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	public StringToCharacterConverter() {
		super(String.class, Character.class);
	}

	@Override
	public Character convert(String t) {
		// An empty string has no index 0, so charAt throws StringIndexOutOfBoundsException.
		return t.charAt(0);
	}

}
