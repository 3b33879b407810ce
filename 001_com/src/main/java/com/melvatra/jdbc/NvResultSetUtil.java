/*
 * Decides which cursor kind to use for a requested JDBC result set type and concurrency. The pair
 * is looked up in a fixed table, and the matching row is turned into a cursor code. A few
 * combinations are accepted but add a warning on the connection, and any pair not in the table
 * throws.
 */
package com.melvatra.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

public class NvResultSetUtil 
{

//-------------------------------------------------------------------------
static final int REGULAR_RESULTSET = 0;
static final int SCROLLABLE_RESULTSET = 2;
static final int UPDATABLE_RESULTSET = 3;


/**
 * Row order matters: getResultSetTypeCode and getRealResultSetTypeCode pick the warning and the
 * cursor code from the row index.
 */
static int allResultSetTypes[][] = 
{
	{ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY	},    //REGULAR_RESULTSET
	{ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE },    //SCROLLABLE_RESULTSET

	{ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY },    //SCROLLABLE_RESULTSET
	{ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE  },   //UPDATABLE_RESULTSET

	{ResultSet.TYPE_SCROLL_SENSITIVE,	ResultSet.CONCUR_READ_ONLY },   //SCROLLABLE_RESULTSET
	{ResultSet.TYPE_SCROLL_SENSITIVE,	ResultSet.CONCUR_UPDATABLE }    //UPDATABLE_RESULTSET
};



//-------------------------------------------------------------------------
static int getResultSetTypeCode(NvConnectionBase conn, int iResultSetType, int iResultSetConcurrency ) throws SQLException
//-------------------------------------------------------------------------
{
	int iCode = -1;
	
	int size = allResultSetTypes.length;
	int cnt;
	for (cnt=0;cnt<size;cnt++) {
		if ((allResultSetTypes[cnt][0] == iResultSetType)&&(allResultSetTypes[cnt][1] == iResultSetConcurrency)) {
			iCode = getRealResultSetTypeCode(cnt);
			break;
		}
	}
	// Falling off the end of the loop means no match, marked -1.
	if (cnt == size) cnt = -1;
	// Combinations that are substituted by another cursor type raise a warning
	if ((cnt == -1)||((cnt == 1)||(cnt == 4)||(cnt == 5))) {
		Object[] oa = {new Integer(iResultSetType), new Integer(iResultSetConcurrency)};
		if (cnt == -1)
			throw NvSQLWarning.createSQLException("INVALID_CURSOR_TYPE", oa, "S1009");
		else {
			conn.addWarning((SQLWarning) NvSQLWarning.createNvSQLWarning("INVALID_CURSOR_TYPE", "S1009" , oa));
		}
	}
	return iCode;
}

static int getRealResultSetTypeCode(int cnt) throws SQLException
{
	// Rows 1, 2 and 4 map to scrollable and rows 3 and 5 to updatable; row 0, forward-only
	// read-only, falls to the default and maps to regular.
	switch (cnt) {
		case 1:
		case 2:
		case 4:
			return SCROLLABLE_RESULTSET;
		case 3:
		case 5:
			return UPDATABLE_RESULTSET;
		default:
			return REGULAR_RESULTSET;
	}
}
}
