package com.ibm.nex.odpp.converter;

/**
 * The enum to Integer converter.
 * 
 */
public class EnumToIntegerConverter extends AbstractConverter<Enum, Integer> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public EnumToIntegerConverter() {
		super(Enum.class, Integer.class);
	}

	/**
	 * Get the ordinal from the enum.
	 * 
	 * @return the ordinal.
	 */
	@Override
	public Integer convert(Enum value) {
		// The ordinal depends on declaration order, so reordering enum constants changes stored
		// values.
		return value.ordinal();
	}
}
