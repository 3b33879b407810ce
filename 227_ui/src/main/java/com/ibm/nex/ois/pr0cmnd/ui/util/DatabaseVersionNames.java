/*
 * Version strings that DatabaseVendorHelper stores as each DatabaseVersion's command-line value,
 * the form passed to the SOA as an argument; the localized display names come separately from
 * Messages.
 */
package com.ibm.nex.ois.pr0cmnd.ui.util;

public interface DatabaseVersionNames {

	public static final String VERSION_NAME_DB2UDB_7_2 = "7.2"; //$NON-NLS-1$
	public static final String VERSION_NAME_DB2UDB_8_1 = "8.1"; //$NON-NLS-1$
	public static final String VERSION_NAME_DB2UDB_8_2 = "8.2"; //$NON-NLS-1$
	public static final String VERSION_NAME_DB2UDB_9_1 = "9.1"; //$NON-NLS-1$
	public static final String VERSION_NAME_DB2UDB_9_5 = "9.5"; //$NON-NLS-1$
	public static final String VERSION_NAME_DB2UDB_9_7 = "9.7"; //$NON-NLS-1$
	
	public static final String VERSION_NAME_DB2ZOS_7_1 = "7.1"; //$NON-NLS-1$
	/**
	 * This "8.1" also appears for DB2UDB_8_1, so a value alone does not identify a version; pair
	 * it with the vendor alias.
	 */
	public static final String VERSION_NAME_DB2ZOS_8_1 = "8.1"; //$NON-NLS-1$
	
	/**
	 * Values need not mirror the constant names: INFORMIX_7_3_1 yields "7.3" and INFORMIX_9_X
	 * yields "9.21".
	 */
	public static final String VERSION_NAME_INFORMIX_7_3_1 = "7.3"; //$NON-NLS-1$
	public static final String VERSION_NAME_INFORMIX_9_X = "9.21"; //$NON-NLS-1$
	
	public static final String VERSION_NAME_MSSQL_7_0 = "7.0"; //$NON-NLS-1$
	public static final String VERSION_NAME_MSSQL_8_0 = "8.0"; //$NON-NLS-1$
	/**
	 * From here the values are release years rather than dotted numbers.
	 */
	public static final String VERSION_NAME_MSSQL_2005 = "2005"; //$NON-NLS-1$
	public static final String VERSION_NAME_MSSQL_2008 = "2008"; //$NON-NLS-1$
	
	/**
	 * Values may contain letters, as "8i" does, so they cannot be parsed as numbers.
	 */
	public static final String VERSION_NAME_ORACLE_8I = "8i"; //$NON-NLS-1$
	public static final String VERSION_NAME_ORACLE_9_0_1 = "9.0.1"; //$NON-NLS-1$
	public static final String VERSION_NAME_ORACLE_9_2 = "9.2"; //$NON-NLS-1$
	public static final String VERSION_NAME_ORACLE_10_1 = "10.1"; //$NON-NLS-1$
	public static final String VERSION_NAME_ORACLE_10_2 = "10.2"; //$NON-NLS-1$
	public static final String VERSION_NAME_ORACLE_11_1 = "11.1"; //$NON-NLS-1$
	
	public static final String VERSION_NAME_SYBASE_11_9_2 = "11.9.2"; //$NON-NLS-1$
	public static final String VERSION_NAME_SYBASE_12_5 = "12.5"; //$NON-NLS-1$
	public static final String VERSION_NAME_SYBASE_15_0 = "15.0"; //$NON-NLS-1$
	
}
