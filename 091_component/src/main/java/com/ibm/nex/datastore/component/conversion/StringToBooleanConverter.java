/*
 * Reads a string as a Boolean, passing null through as null.
 */
package com.ibm.nex.datastore.component.conversion;

public class StringToBooleanConverter implements Converter<String, Boolean> {

	@Override
	public Boolean convert(String object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		// Boolean.valueOf never throws: only "true" in any letter case gives TRUE. Anything else,
		// including "yes" or "1", gives FALSE.
		return Boolean.valueOf(object); 
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String  HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/StringToBooleanConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";


}
