/*
 * Public JDBC metadata type built on the shared base. It can be built from a live row cursor or
 * from a prepared query spec; the spec form sets the fields directly instead of calling the base
 * constructor, so it never attaches a record definition to a cursor. It adds the column class name
 * and the wrapper methods.
 */
package com.melvatra.jdbc;

import com.melvatra.navapi.QSpec;
import com.melvatra.navapi.RowCur;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class NvResultSetMetaData extends NvResultSetMetaDataBase implements ResultSetMetaData
{

//-------------------------------------------------------------------------
protected NvResultSetMetaData()
/*

	NvResultSetMetaData protected default constructor

*/
//-------------------------------------------------------------------------
{
}

//-------------------------------------------------------------------------
NvResultSetMetaData( RowCur rowCurs ) throws SQLException
/*

	NvResultSetMetaData constructor

	@param rowCurs Result set RowCurs object

*/
//-------------------------------------------------------------------------
{
	super (rowCurs);
}


//-------------------------------------------------------------------------
NvResultSetMetaData( QSpec qSpec ) throws SQLException
/*

NvResultSetMetaData constructor

@param qSpec the corresponding prepared query spec

*/
//-------------------------------------------------------------------------
{
	// Fills in the same state the base constructor sets, but describes the prepared query instead
	// of a result cursor.
	m_bOpen = true;
	m_recDef = qSpec.describe();
	m_cColumns = m_recDef.getUserFieldCount();
	
}

//-------------------------------------------------------------------------
//	ResultSetMetaData methods
//-------------------------------------------------------------------------
public synchronized String getColumnClassName( int columnIndex ) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( columnIndex );
	// Checks the state and the 1-based index before looking up the field's Java class name.
	return getRecDef().getFieldByUserOrdinal(columnIndex).getClassName();
}

    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        // Unwrapping only works for a type this object already is; any other class throws
        // not-supported.
        if (a0.isInstance(this))
            return a0.cast(this);
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"unwrap(" + a0.getName() + ")"}, "S1C00");
    }

    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        return a0.isInstance(this);
    }
}
