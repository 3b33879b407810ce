package com.ibm.nex.odpp.converter;

import java.lang.reflect.Method;

/**
 * An Integer to enum converter.
 * 
 */
public class IntegerToEnumConverter<E extends Enum> extends
		AbstractConverter<Integer, E> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an Integer to enum converter for the specified class.
	 */
	public IntegerToEnumConverter(Class<E> toType) {
		// The target enum class is kept so convert can find its constants by reflection.
		super(Integer.class, toType);
	}

	/**
	 * Get the enum associated with the Integer.
	 * 
	 * @return the enumeration.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public E convert(Integer value) {
		Class<E> toType = getToType();
		try {
			// values() is the static method the compiler adds to every enum, so it is invoked with
			// the class as target.
			Method method = toType.getMethod("values");
			Enum[] values = (Enum[]) method.invoke(toType);
			// An out-of-range or negative index throws here and is rethrown wrapped in a
			// RuntimeException.
			return (E) values[value.intValue()];
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
