/*
 * Returns the driver's text form of an Oracle day-to-second INTERVALDS value, with null mapped to
 * null.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import oracle.sql.INTERVALDS;

public class INTERVALDSToStringConverter implements Converter<INTERVALDS, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/oracle/INTERVALDSToStringConverter.java,v 1.2 "
			+ "2008-09-25 11:19:32 devuser2 Exp $";

	@Override
	public String convert(INTERVALDS object) throws ConverterException {
		if (object == null) {
			return null;
		}		
		// The result is whatever INTERVALDS.toString produces, so its layout follows the driver in
		// use, and nothing is checked or reformatted here.
		return object.toString();
	}

}
