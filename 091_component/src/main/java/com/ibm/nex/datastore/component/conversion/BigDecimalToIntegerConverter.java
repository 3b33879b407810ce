/*
 * Converts a BigDecimal to an Integer with intValue and returns null for a null input. Any
 * NumberFormatException is wrapped in a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion;

import java.math.BigDecimal;

public class BigDecimalToIntegerConverter implements
		Converter<BigDecimal, Integer> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BigDecimalToIntegerConverter.java,v 1.2 2008-09-25 11:19:25 devuser2 Exp $";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public Integer convert(BigDecimal object) throws ConverterException {
		
		if (object == null) {
			return null;
		}
		
		try {

			// intValue drops the fraction toward zero and keeps only the low 32 bits. So 12.9
			// gives 12, -12.9 gives -12, and 2147483648 wraps to -2147483648 with no exception.
			return object.intValue();
		} catch (NumberFormatException e) {
			throw new ConverterException(
					"Unable to convert BigDecimal to Double", e);
		}
	}

}
