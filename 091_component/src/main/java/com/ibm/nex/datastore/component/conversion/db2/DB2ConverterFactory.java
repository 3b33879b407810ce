/*
 * Derives the short type name for a class, with a special name for java.sql.Date and a "db2."
 * prefix for classes under com.ibm.db2.
 */
package com.ibm.nex.datastore.component.conversion.db2;

import com.ibm.nex.datastore.component.conversion.ConverterFactory;

import java.sql.Date;

public class DB2ConverterFactory extends ConverterFactory {

	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2008";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/db2/DB2ConverterFactory.java,v 1.1 "
			+ "2009/04/06 13:17:08 devuser2 Exp $";
	/**
	 * Arrays are named after their component type, and a primitive is first swapped for its entry
	 * in the inherited primitives map. java.sql.Date becomes "SqlDate", so Date[] gives "SqlDates"
	 * while String gives "String".
	 */
	@Override
	protected String getClassName(Class<?> clazz) {
		boolean isArray = clazz.isArray();
		if (isArray) {			
			clazz = clazz.getComponentType();
		}
		if (clazz.isPrimitive()) {
			clazz = primitives.get(clazz);
		}
		 
		String simpleClassName;
		if (clazz == Date.class) {
			simpleClassName = "SqlDate";
		} else {
			simpleClassName = clazz.getSimpleName();
			String clazzFullName = clazz.getName();
			// A class whose full name starts with com.ibm.db2 returns "db2." plus the text after
			// the last dot, so com.ibm.db2.jcc.c.ec gives "db2.ec". This early return skips the
			// array "s" suffix.
			if (clazzFullName.startsWith("com.ibm.db2")){
				String replacementString = clazzFullName.substring(clazzFullName.lastIndexOf(".")+1);
				return String.format("%s.%s", "db2", replacementString);
			}
		}
		return isArray ? String.format("%ss", simpleClassName) : simpleClassName;
	}

}
