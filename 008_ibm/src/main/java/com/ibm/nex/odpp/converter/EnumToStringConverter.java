package com.ibm.nex.odpp.converter;

/**
 * The enum to String converter.
 * 
 */
public class EnumToStringConverter extends AbstractConverter<Enum, String> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public EnumToStringConverter() {
		super(Enum.class, String.class);
	}

	/**
	 * Get the name of the enumeration.
	 * 
	 * @return the name.
	 */
	@Override
	public String convert(Enum value) {
		// name() ignores any toString override, so it round-trips through StringToEnumConverter's
		// valueOf form.
		return value.name();
	}
}
