/*
 * Parses a decimal string into a BigDecimal. Null yields null, and a NumberFormatException is
 * wrapped in a ConverterException that keeps it as the cause.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigDecimal;

public class StringToBigDecimalConverter implements Converter<String, BigDecimal> {

	@Override
	public BigDecimal convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		BigDecimal bigDecimal = null;
		try {
			// Plain and exponent forms are both accepted: "1.5E3" gives unscaled value 15 with
			// scale -2. An empty string or surrounding whitespace throws NumberFormatException.
			bigDecimal = new BigDecimal(object);
		}
		catch ( NumberFormatException nfe ) {
			throw new ConverterException("Unable to convert from String to BigDecimal", nfe);
		}
		return bigDecimal;
	}
	
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToBigDecimalConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
