package com.ibm.nex.common.dap.relational;

/**
 * The SQL dialects the statement builders write.
 */
public enum Dialect {
	/**
	 * Only ORACLE, INFORMIX and SQL_SERVER can disable or enable constraints.
	 */
	ANSI, DB2, DERBY, IDS, INFORMIX, ORACLE, SANCHEZ, SQL_SERVER, SYBASE
}
