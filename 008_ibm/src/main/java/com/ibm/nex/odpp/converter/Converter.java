package com.ibm.nex.odpp.converter;

/**
 * A converter.  Two things make a converter unique:
 * <ul>
 * <li>The source type - the type of data value it converts</li>
 * <li>The target type - the type of data value it generates</li>
 * </ul>
 * In most cases, there is only one converter between types.  However, in some cases,
 * there can be multiple converters between the types.  For example, a String to Long 
 * converter might parse the String value assuming one locale, or another.  As such, 
 * multiple converters can be deployed without modification to the factory.
 * 
 */
public interface Converter<F, T> {

	/**
	 * Convert F to T.
	 * 
	 * @param value the value to convert.
	 * @return the converted value.
	 */
	public T convert(F value);
}
