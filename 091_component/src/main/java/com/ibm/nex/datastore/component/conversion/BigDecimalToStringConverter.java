/*
 * Renders a BigDecimal as decimal text, passing null through unchanged.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigDecimal;

/**
 * Converts and <code>BigDecimal</code> object to a <code>String</code>. This
 * converter calls <code>BigDecimal.toPlainString()</code>.
 * 
 */
public class BigDecimalToStringConverter implements
		Converter<BigDecimal, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BigDecimalToStringConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public String convert(BigDecimal object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		// The result never uses exponent notation, so 1E+3 becomes "1000" and 1.20E-2 becomes
		// "0.0120". The scale is kept, so trailing zeros survive, whereas toString would give
		// "1E+3" for the first value.
		return object.toPlainString();
	}

}
