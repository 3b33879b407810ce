/*
 * Defines string constants for registry key paths relative to a root key, and for value names
 * under those keys.
 */
package com.ibm.nex.ois.pr0cmnd.util;

public class RegistryConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
	
	public static final String PST_DIRECTORY_KEYNAME = "PSTDirectory";
	public static final String COMPANY_PATH = "SOFTWARE\\Princeton Softech";
	/**
	 * Extends COMPANY_PATH by one level; the doubled backslash in the literal gives one separator,
	 * matching the literal path that WindowsRegistryManager.getIniStrValue builds.
	 */
	public static final String RELATIONAL_TOOL_PATH = "SOFTWARE\\Princeton Softech\\Relational Tools";
	public static final String VENDOR = "Vendor";
	public static final String DIRECTORY_VERSION = "DirectoryVersion";
	public static final String DIRECTORY_NAME = "DirectoryName";
	public static final String DIRECTORY_DESCRIPTION = "DirectoryDescription";
	/**
	 * WindowsRegistryManager.readRawString matches value names in reg.exe output by case-sensitive
	 * startsWith, so this lower-case spelling matters there.
	 */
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
