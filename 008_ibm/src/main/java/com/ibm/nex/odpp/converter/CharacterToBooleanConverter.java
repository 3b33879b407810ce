package com.ibm.nex.odpp.converter;

/**
 * The Character to Boolean converter.
 * 
 */
public class CharacterToBooleanConverter extends
		AbstractConverter<Character, Boolean> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public CharacterToBooleanConverter() {
		super(Character.class, Boolean.class);
	}

	/**
	 * Convert a Character into a Boolean. If the character is T, true is
	 * returned. For all other characters, false is returned.
	 * 
	 * @return true if character is T, false otherwise.
	 */
	@Override
	public Boolean convert(Character value) {
		// Only uppercase 'T' is true; 't', 'Y' and '1' all give false.
		return (value.charValue() == 'T' ? Boolean.TRUE : Boolean.FALSE);
	}
}
