package com.ibm.nex.datastore.rdbms;

public interface DataTypeHelperProvider {
	
	/**
	 * Sentinel telling callers to fall back to the generic type lookup.
	 */
	public static final int NO_DBMS_SPECIFIC_CODE_FOUND = -1;

	/**
	 * Returns the DBMS specific primitive type code for the given named type,
	 * or {@link #NO_DBMS_SPECIFIC_CODE_FOUND} if there is none.
	 * 
	 * @param theTypeName
	 *            a type name
	 * @return a primitive type code or {@link #NO_DBMS_SPECIFIC_CODE_FOUND}
	 */
	public abstract int getPrimitiveTypeForNamedType(String theTypeName);

}
