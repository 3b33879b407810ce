package com.ibm.nex.core.entity.persistence;

/**
 * Enumeration of SQL dialects. The available dialects are:
 * 
 * <ul>
 * <li>ANSI - ANSI SQL
 * <li>DB2_LUW - DB2 for Linux, Unix, and Windows
 * <li>DB2_ZOS - DB2 for z/OS
 * <li>IDS - Informix Dynamic Server
 * <li>Oracle
 * <li>SQL_SERVER - Microsoft SQL Server.
 * <li>SYBASE - Sybase Adaptive Server
 * </ul>
 * 
 * 
 */
public enum Dialect {
	
	/**
	 * Ordinal order is not relied on here; refer to constants by name.
	 */
	ANSI, DB2_LUW, DB2_ZOS, IDS, ORACLE, SQL_SERVER, SYBASE;

}
