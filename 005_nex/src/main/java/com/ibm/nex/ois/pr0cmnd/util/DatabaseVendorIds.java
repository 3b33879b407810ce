/*
 * Numeric vendor IDs matched against each XDS vendor's unique ID in the switch statements of
 * DatabaseVendorHelper.
 */
package com.ibm.nex.ois.pr0cmnd.util;

/**
 * The <code>DatabaseVendorIds</code> interface defines constants
 * for the supported database vendors.
 * 
 */
public interface DatabaseVendorIds {

	/**
	 * These are case labels in switches over a short, so each value must fit in a short.
	 */
	public static final int ID_DB2UDB = 17;
	public static final int ID_DB2ZOS = 18;
	public static final int ID_ORACLE = 19;
	public static final int ID_SYBASE = 20;
	public static final int ID_MSSQL = 21;
	public static final int ID_INFORMIX = 22;
	public static final int ID_TERADATA = 23;
	public static final int ID_NETEZZA = 24;
	public static final int ID_HIVE = 25;
	
}
