/*
 * Holds shared strings: registry path segments under the relational tools key, and the keys of the
 * map built from a parsed RTPST data string.
 */
package com.ibm.nex.datastore.repo;

public class RegistryConstants {
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2012"; //$NON-NLS-1$

	public static final String PST_DIRECTORY_KEYNAME = "PSTDirectory"; //$NON-NLS-1$
	/**
	 * Matches the path getRelationalToolsPath returns; the registry readers reject any key path
	 * not starting with it.
	 */
	public static final String RELATIONAL_TOOL_PATH = "SOFTWARE\\Princeton Softech\\Relational Tools"; //$NON-NLS-1$
	public static final String VENDOR = "Vendor";

	/**
	 * Each key below takes a fixed token position from the parsed RTPST string, from
	 * DirectoryVersion at index 2 through UUID at index 13.
	 */
	public static final String DIRECTORY_VERSION = "DirectoryVersion";
	public static final String DIRECTORY_NAME = "DirectoryName";
	public static final String DIRECTORY_DESCRIPTION = "DirectoryDescription";
	public static final String USER_ID = "userId";
	public static final String PASSWORD = "password";
	public static final String DBMS_TYPE = "DBMSType";
	public static final String DBMS_VERSION = "DBMSVersion";
	public static final String DBMS_QUALIFIER = "DBMSQualifier";
	public static final String SP_QUALIFIER = "SP qualifier";
	public static final String CODEPAGE = "Codepage";
	public static final String CONNECTION_STRING = "ConnectString";
	public static final String UUID = "UUID";
}
