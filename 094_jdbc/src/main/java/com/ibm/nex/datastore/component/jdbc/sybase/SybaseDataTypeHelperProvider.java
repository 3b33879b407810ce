/*
 * Translates the three Sybase unsigned integer keyword names into integer primitive-type values,
 * giving SybaseSession a dialect-specific helper for named-type lookups.
 */
package com.ibm.nex.datastore.component.jdbc.sybase;

import com.ibm.nex.datastore.rdbms.DataTypeHelperProvider;

public class SybaseDataTypeHelperProvider implements DataTypeHelperProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	
	private final static String UNSIGNED_INTEGER = "uint";
	private final static String UNSIGNED_BIG_INTEGER = "ubigint";
	private final static String UNSIGNED_SMALL_INTEGER = "usmallint";

	/*
	 * Maps Sybase unsigned type names to primitive type values; -1 for any other name.
	 */
	@Override
	public int getPrimitiveTypeForNamedType(final String keywordValue) {
		
		// The comparisons are case-sensitive and null-safe, so a null or differently cased name
		// falls through to -1.
		if (UNSIGNED_INTEGER.equals(keywordValue))
			return 13;
		
		if (UNSIGNED_SMALL_INTEGER.equals(keywordValue))
			return 12;
		
		if (UNSIGNED_BIG_INTEGER.equals(keywordValue))
			return 10;

		return -1;
	}
}
