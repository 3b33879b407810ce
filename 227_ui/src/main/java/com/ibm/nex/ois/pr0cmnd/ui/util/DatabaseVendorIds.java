/*
 * Numeric vendor IDs that DatabaseVendorHelper switches on after reading each vendor's SOA unique
 * ID.
 */
package com.ibm.nex.ois.pr0cmnd.ui.util;

public interface DatabaseVendorIds {

	public static final int ID_DB2UDB = 17;
	public static final int ID_DB2ZOS = 18;
	public static final int ID_ORACLE = 19;
	public static final int ID_SYBASE = 20;
	public static final int ID_MSSQL = 21;
	public static final int ID_INFORMIX = 22;
	
}
