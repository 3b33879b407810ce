package com.ibm.nex.xca.client.agent;

/**
 * The available datastore types to report in the DatastoreCapabilities.
 *
 */
public enum DatastoreType {

	/**
	 * Declaration order sets each constant's ordinal, so any code using ordinal() or values()
	 * depends on this order.
	 */
	MDS,
	DB2_LUW,
	DB2_ZOS,
	ORACLE,
	SYBASE,
	SQL_SERVER,
	INFORMIX,
	TERADATA,
	NETEZZA,
	ODBC
}
