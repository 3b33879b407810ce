/*
 * Supplies localized text to this package as public static String fields, which the static
 * initializer fills from a resource bundle when the class is first loaded. The bundle holds
 * command-line option warnings and display names for database versions.
 */
package com.ibm.nex.ois.pr0cmnd.util;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for this package.
 */
public class Messages extends NLS {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Base name of the properties bundle that NLS loads; the bundle's keys must match the field
	 * names declared below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.ois.pr0cmnd.l10n.messages"; //$NON-NLS-1$

	/**
	 * NLS assigns each public static String field the bundle value whose key equals the field's
	 * name.
	 */
	public static String CommandLineHelper_RequiredOptionMissing;
	public static String CommandLineHelper_SuggestedOptionMissing;
	
	public static String Version_DB2UDB_7_2;
	public static String Version_DB2UDB_8_1;
	public static String Version_DB2UDB_8_2;
	public static String Version_DB2UDB_9_1;
	public static String Version_DB2UDB_9_5;
	public static String Version_DB2UDB_9_7;
	
	public static String Version_DB2ZOS_7_1;
	public static String Version_DB2ZOS_8_1;
	public static String Version_DB2ZOS_9_1;
	public static String Version_DB2ZOS_10_1;
	
	public static String Version_Informix_7_3_1;
	public static String Version_Informix_9_X;
	
	public static String Version_MSSQL_7_0;
	public static String Version_MSSQL_8_0;
	public static String Version_MSSQL_2005;
	public static String Version_MSSQL_2008;
	
	public static String Version_Oracle_8I;
	public static String Version_Oracle_9_0_1;
	public static String Version_Oracle_9_2;
	public static String Version_Oracle_10_1;
	public static String Version_Oracle_10_2;
	public static String Version_Oracle_11_1;
	public static String Version_Oracle_11_2;
	
	public static String Version_Sybase_11_9_2;
	public static String Version_Sybase_12_5;
	public static String Version_Sybase_15_0;
	
	public static String Version_Teradata_V2R6_2;
	public static String Version_Teradata_V12;
	public static String Version_Teradata_V13;
	
	public static String Version_Netezza_V4_5;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated, so all access goes through
	 * the static fields.
	 */
	private Messages() {
	}

}
