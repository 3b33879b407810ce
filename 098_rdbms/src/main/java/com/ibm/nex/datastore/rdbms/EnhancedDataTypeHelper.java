package com.ibm.nex.datastore.rdbms;

import org.eclipse.datatools.modelbase.sql.query.helper.DataTypeHelper;

public class EnhancedDataTypeHelper extends DataTypeHelper {


    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    public static final String TYPENAME_LONG = "LONG";
    

    /**
     * Returns the primitive type code for the given named type. Any part of
     * the name starting at an opening parenthesis is ignored.
     * 
     * @param theTypeName
     *            a type name; must not be <code>null</code>
     * @return a primitive type code
     */
	public static int getPrimitiveTypeForNamedTypeEnhanced(String theTypeName) {
		return getPrimitiveTypeForNamedTypeEnhanced(theTypeName, null);
	}

	/**
	 * A parenthesis at index 0 is left in place, since only index > 0 trims; "VARCHAR(20)" becomes
	 * "VARCHAR". A null name throws NullPointerException.
	 */
	public static int getPrimitiveTypeForNamedTypeEnhanced(String theTypeName, DataTypeHelperProvider dataTypeHelperProvider) {
		
		String canonicalTypeName = theTypeName;
		
		int	index = canonicalTypeName.indexOf('(');
		if (index > 0)
			canonicalTypeName = canonicalTypeName.substring(0, index);
		
		int code = 0;
		boolean isDbmsSpecificType = false;
		
		if (dataTypeHelperProvider != null) { 
			code = dataTypeHelperProvider.getPrimitiveTypeForNamedType(canonicalTypeName);
			// Any code other than the sentinel wins, including 0, and skips all generic handling
			// below.
			if (code != DataTypeHelperProvider.NO_DBMS_SPECIFIC_CODE_FOUND)
				isDbmsSpecificType = true;
		}
		
		
		// CHAR without a provider match is forced to 0 and never reaches the base helper or the
		// fallbacks below.
		if ((!isDbmsSpecificType) && ("CHAR".equalsIgnoreCase(canonicalTypeName))) {
			
			code = 0;
			isDbmsSpecificType = false;
		}
		else if (!isDbmsSpecificType) {
			
			code = getPrimitiveTypeForNamedType(canonicalTypeName);
			
			// names the base helper does not resolve
			if (code == 0) {
				
				if (canonicalTypeName.equalsIgnoreCase(TYPENAME_LONG)) {
					
					code = 13;
				}
				
				else if (canonicalTypeName.equalsIgnoreCase("FLOAT")) {
				
					code = 14;
				}
				
				else if (canonicalTypeName.equalsIgnoreCase("VARBINARY")) {
					code = 7;
				}
				
			}
		}
		
		return code;
	}    
	
	
}
