/*
 * Stand-in for com.ibm.db2.jcc.c.dc, the DB2 JDBC driver's internal Blob class, which the served
 * driver jar does not carry under this name. It is a Blob held in memory.
 */
package com.ibm.db2.jcc.c;

import java.sql.SQLException;

import javax.sql.rowset.serial.SerialBlob;

public class dc extends SerialBlob {

	private static final long serialVersionUID = 1L;

	public dc(byte[] bytes) throws SQLException {
		super(bytes);
	}
}
