/*
 * Defines a fixed set of nine vendor constants with no behavior.
 */
package com.ibm.nex.ois.common;

public enum VendorName {
	/**
	 * Reordering these changes each constant's ordinal value.
	 */
	ORACLE, DB2LUW, DB2ZOS, SYBASE, INFORMIX, SQLSERVER, TERADATA, NETEZZA, HIVE;
}
