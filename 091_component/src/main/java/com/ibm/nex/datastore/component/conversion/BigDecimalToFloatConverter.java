/*
 * Narrows a BigDecimal to a Float through floatValue and returns null for a null input. Any
 * NumberFormatException is wrapped in a ConverterException that keeps the original cause.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigDecimal;

public class BigDecimalToFloatConverter implements Converter<BigDecimal, Float> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BigDecimalToFloatConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Float convert(BigDecimal object) throws ConverterException {
		if (object == null) {
			return null;
		}

		try {
			// Only about seven significant decimal digits survive the narrowing, and a magnitude
			// past the float range, such as 1E40, becomes infinity instead of raising an error.
			return object.floatValue();
		} catch (NumberFormatException e) {
			throw new ConverterException("Unable to convert from BigDecimal to Float", e);
		}
	}

}
