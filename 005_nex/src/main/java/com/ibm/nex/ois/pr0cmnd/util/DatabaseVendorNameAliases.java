package com.ibm.nex.ois.pr0cmnd.util;

/**
 * The <code>DatabaseVendorNameAliases</code> interface defines constants
 * for use in matching supported database types with their 
 * corresponding XDS type names.
 * 
 */
public interface DatabaseVendorNameAliases {
	
	/**
	 * Each alias must equal the SOA alias name of its XDS vendor type, or version lookups for that
	 * vendor find nothing.
	 */
	public static final String NAME_ALIAS_DB2UDB = "udb";
	public static final String NAME_ALIAS_DB2ZOS = "db2";
	public static final String NAME_ALIAS_ORACLE = "ora";
	public static final String NAME_ALIAS_SYBASE = "syb";
	public static final String NAME_ALIAS_MSSQL = "mss";
	public static final String NAME_ALIAS_INFORMIX = "ifx";
	public static final String NAME_ALIAS_TERADATA = "ter";
	public static final String NAME_ALIAS_NETEZZA = "ntz";

}
