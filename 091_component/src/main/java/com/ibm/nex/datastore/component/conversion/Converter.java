package com.ibm.nex.datastore.component.conversion;

/**
 * A converter accepts an object of type <code>S</code> and converts it into an
 * object of type <code>T</code>.
 */
public interface Converter<S, T> {
	
	/**
	 * The charset name shared by every converter type; none of the converters shown here use it.
	 */
	public static final String CANONICAL_CHARSET_NAME = "UTF-16BE";
	
	/**
	 * Converts the provided object into the target representation.
	 * 
	 * @param object
	 *            The object to convert.
	 * @return The converted representation of object.
	 * @throws ConverterException
	 *             Thrown if the provided object can not be converted.
	 */
	T convert(S object) throws ConverterException;
}
