/*
 * Parses a string into a Double, passing null through as null and wrapping any parsing exception
 * in a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

public class StringToDoubleConverter implements Converter<String, Double> {

	@Override
	public Double convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		try {
			// Double.valueOf trims surrounding whitespace and accepts "NaN", "Infinity" and "1e3".
			// Values too large for a double become Infinity instead of failing.
			return Double.valueOf(object);
		}
	    catch ( Exception e) {
			throw new ConverterException("Unable to convert String to Double", e); 
		}
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToDoubleConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
