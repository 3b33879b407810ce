package com.ibm.nex.odpp.converter;

/**
 * The Boolean to Character converter.
 * 
 */
public class BooleanToCharacterConverter extends
		AbstractConverter<Boolean, Character> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * T and F match what CharacterToBooleanConverter reads back as true and false.
	 */
	public static final Character TRUE = new Character('T');

	public static final Character FALSE = new Character('F');

	/**
	 * Create an instance.
	 */
	public BooleanToCharacterConverter() {
		super(Boolean.class, Character.class);
	}

	/**
	 * Convert a boolean into a character.
	 * 
	 * @return F if false, T if true
	 */
	@Override
	public Character convert(Boolean value) {
		// A null Boolean throws NullPointerException.
		return value.booleanValue() ? TRUE : FALSE;
	}
}
