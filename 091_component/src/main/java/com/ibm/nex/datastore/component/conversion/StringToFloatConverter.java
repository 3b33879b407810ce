/*
 * Parses a string into a Float, passing null through as null and wrapping any parsing exception in
 * a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

public class StringToFloatConverter implements Converter<String, Float> {

	@Override
	public Float convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		try {
			// Values beyond the float range, such as "1e39", give Infinity rather than an error;
			// only malformed text reaches the catch.
			return Float.valueOf(object);
		}
	    catch ( Exception e) {
			throw new ConverterException("Unable to convert String to Float", e); 
		}
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToFloatConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
