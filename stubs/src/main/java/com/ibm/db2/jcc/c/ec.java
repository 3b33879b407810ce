/*
 * Stand-in for com.ibm.db2.jcc.c.ec, the DB2 JDBC driver's internal Clob class, which the served
 * driver jar does not carry under this name. It is a Clob held in memory.
 */
package com.ibm.db2.jcc.c;

import java.sql.SQLException;

import javax.sql.rowset.serial.SerialClob;

public class ec extends SerialClob {

	private static final long serialVersionUID = 1L;

	public ec(char[] chars) throws SQLException {
		super(chars);
	}
}
