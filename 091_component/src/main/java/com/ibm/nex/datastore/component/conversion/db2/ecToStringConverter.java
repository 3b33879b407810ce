/*
 * Reads the whole content of an ec value, viewed as a Clob, into a String. Null yields null, and
 * driver errors become a ConverterException.
 */
package com.ibm.nex.datastore.component.conversion.db2;

import com.ibm.db2.jcc.c.ec;
import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;

import java.sql.Clob;
import java.sql.SQLException;

public class ecToStringConverter implements Converter<ec, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/db2/ecToStringConverter.java,v 1.1 "
			+ "2009/02/24 15:27:26 devuser3 Exp $";
	
	@Override
	public String convert(ec object) throws ConverterException 
	{
		if (object == null) 
		{
			return null;
		}
		try {
			Clob readClob = (Clob) object;
			long clobLen = readClob.length();
			// JDBC Clob positions start at 1, so reading from 1 for the full length returns every
			// character. The long length is cast to int because getSubString takes an int count.
			return readClob.getSubString(1, (int) clobLen);
		} catch (SQLException ex) {
			// Wrapping keeps the SQLException as the cause while fitting the convert signature. A
			// ClassCastException from the cast above is not caught here.
			throw new ConverterException("Unable to convert Clob to String", ex);
		}
	
	}

}
