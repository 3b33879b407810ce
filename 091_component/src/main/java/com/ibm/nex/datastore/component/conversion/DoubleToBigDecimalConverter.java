/*
 * Turns a Double into a BigDecimal holding the exact binary value of the double, returning null
 * for a null input. A NumberFormatException is wrapped in a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigDecimal;

/**
 * Converts an object of Double type to the BigDecimal data type.
 * 
 */
public class DoubleToBigDecimalConverter implements
		Converter<Double, BigDecimal> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/DoubleToBigDecimalConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/**
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public BigDecimal convert(Double object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		try {
			// The double constructor keeps every binary digit, so 0.1 becomes
			// 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1. NaN and
			// both infinities throw NumberFormatException, which the catch turns into a
			// ConverterException.
			return new BigDecimal(object.doubleValue());
		} catch (NumberFormatException e) {
			throw new ConverterException("Unable to convert Double to BigDecimal", e);
		}
	}

}
