/*
 * Short vendor aliases; each DatabaseVersion carries one as its vendor ID, and
 * DatabaseVendorHelper matches it against a vendor's SOA alias name to group versions.
 */
package com.ibm.nex.ois.pr0cmnd.ui.util;

public interface DatabaseVendorNameAliases {

	public static final String NAME_ALIAS_DB2UDB = "udb"; //$NON-NLS-1$
	public static final String NAME_ALIAS_DB2ZOS = "db2"; //$NON-NLS-1$
	public static final String NAME_ALIAS_ORACLE = "ora"; //$NON-NLS-1$
	public static final String NAME_ALIAS_SYBASE = "syb"; //$NON-NLS-1$
	public static final String NAME_ALIAS_MSSQL = "mss"; //$NON-NLS-1$
	public static final String NAME_ALIAS_INFORMIX = "ifx"; //$NON-NLS-1$
	
}
