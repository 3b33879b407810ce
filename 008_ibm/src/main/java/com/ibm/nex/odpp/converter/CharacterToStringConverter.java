package com.ibm.nex.odpp.converter;

/**
 * The Character to String converter.
 * 
 */
public class CharacterToStringConverter extends
		AbstractConverter<Character, String> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public CharacterToStringConverter() {
		super(Character.class, String.class);
	}

	/**
	 * Convert a Character into a String.
	 * 
	 * @return the String
	 */
	@Override
	public String convert(Character value) {
		// This yields a one-character string; a null value throws NullPointerException.
		return value.toString();
	}
}
