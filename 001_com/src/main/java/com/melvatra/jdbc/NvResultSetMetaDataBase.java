/*
 * Holds one described record definition and answers column questions about it, with each column
 * given by a 1-based user ordinal. Most per-column methods first check the open flag, then check
 * the index with verifyValidColumn, then read one property of the field; table and catalog names
 * skip the index check. close destroys the record definition while clean only drops the reference,
 * and after either call every checked method throws. findColumnOrdinal turns a column name into
 * the 1-based index the getters use.
 */
package com.melvatra.jdbc;

import com.melvatra.navapi.RecDef;
import com.melvatra.navapi.RowCur;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class NvResultSetMetaDataBase 
{
	/**
	 * Set by the constructors and cleared by close or clean; verifyOpenState checks it.
	 */
	protected boolean m_bOpen;
	/**
	 * Number of user-visible columns, the upper bound for verifyValidColumn.
	 */
	protected int m_cColumns;
	protected RecDef m_recDef;

//-------------------------------------------------------------------------
protected NvResultSetMetaDataBase()
/*
	NvResultSetMetaDataBase protected default constructor
*/
//-------------------------------------------------------------------------
{
}
	

//-------------------------------------------------------------------------
NvResultSetMetaDataBase( RowCur rowCurs ) throws SQLException
/*
	NvResultSetMetaDataBase constructor
	@param rowCurs Result set RowCurs object
*/
//-------------------------------------------------------------------------
{
	m_bOpen = true;
	// Describing the cursor and storing the result back on it means the cursor and this metadata
	// share one record definition.
	m_recDef = rowCurs.describe();
	rowCurs.setRecDef(m_recDef); 
	m_cColumns = m_recDef.getUserFieldCount();
}

//	ResultSetMetaData methods
//-------------------------------------------------------------------------
public int getColumnCount() throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	return m_cColumns;
}

//-------------------------------------------------------------------------
public boolean isAutoIncrement(int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).isAutoIncrement();
}


//-------------------------------------------------------------------------
public boolean isCaseSensitive (int column) throws SQLException 
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).isCaseSensitive();
}

//-------------------------------------------------------------------------
public boolean isSearchable(int column) throws SQLException 
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).isSearchable();
}

//-------------------------------------------------------------------------
public boolean isCurrency (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).isCurrency();
}

//-------------------------------------------------------------------------
public int isNullable (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	// Maps the boolean flag to two of the JDBC constants, so columnNullableUnknown is never
	// returned.
	return (m_recDef.getFieldByUserOrdinal(column).isNullable())?ResultSetMetaData.columnNullable:ResultSetMetaData.columnNoNulls; 
}

//-------------------------------------------------------------------------
public boolean isSigned (int column) throws SQLException 
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).isSigned();
}

//-------------------------------------------------------------------------
public int getColumnDisplaySize (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).getDisplaySize();
}

//-------------------------------------------------------------------------
public String getColumnLabel (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	// Column labels are the field's strip name, which findColumnOrdinal also matches against.
	return m_recDef.getFieldByUserOrdinal(column).getStripName();
}

//-------------------------------------------------------------------------
public String getColumnName (int column) throws SQLException
//-------------------------------------------------------------------------
{
	// Name and label are the same value.
	return getColumnLabel(column);
}

//-------------------------------------------------------------------------
public String getSchemaName (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	// The index is checked, but the schema name is always empty.
	return "";
}

//-------------------------------------------------------------------------
public int getPrecision (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).getPrecision();
}

//-------------------------------------------------------------------------
public int getScale (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).getScale();
}

//-------------------------------------------------------------------------
public String getTableName (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	// Unlike most column methods, the index is not checked here and the result is always empty;
	// getCatalogName behaves the same.
	return "";
}

//-------------------------------------------------------------------------
public String getCatalogName (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
    return "";
}

//-------------------------------------------------------------------------
public int getColumnType (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).getTypeId();
}

//-------------------------------------------------------------------------
public String getColumnTypeName (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return m_recDef.getFieldByUserOrdinal(column).getTypeName();
}

//-------------------------------------------------------------------------
public boolean isReadOnly (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	// Read-only is the field's non-updateable flag; isWritable and isDefinitelyWritable return its
	// negation, so both always agree.
	return m_recDef.getFieldByUserOrdinal(column).isNonUpdateable(); 
}

//-------------------------------------------------------------------------
public boolean isWritable (int column) throws SQLException
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return !(m_recDef.getFieldByUserOrdinal(column).isNonUpdateable()); 
}

//-------------------------------------------------------------------------
public boolean isDefinitelyWritable (int column) throws SQLException 
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	return !(m_recDef.getFieldByUserOrdinal(column).isNonUpdateable()); 
}


//-------------------------------------------------------------------------
public boolean isChapter (int column) throws SQLException 
//-------------------------------------------------------------------------
{
	verifyOpenState();
	verifyValidColumn( column );
	// Chapter fields hold nested row sets that the result set returns as child result sets.
	return m_recDef.getFieldByUserOrdinal(column).isChapter();
}


//-------------------------------------------------------------------------
synchronized public void close() throws SQLException
//-------------------------------------------------------------------------
{
	if (m_bOpen) 
	{
		m_bOpen = false;
		// Destroys the shared record definition; the open flag stops a second call from destroying
		// it again.
		m_recDef.destroy();
	}
}
//-------------------------------------------------------------------------
synchronized public void clean() throws SQLException 
{
	if (m_bOpen) 
	{
		m_bOpen = false;
		// Drops the reference without destroying the definition, unlike close.
		m_recDef = null;
	}
}

//-------------------------------------------------------------------------
final synchronized protected void verifyOpenState() throws SQLException
//-------------------------------------------------------------------------
{
	if (!m_bOpen) 
	{
		throw (NvSQLWarning.createSQLException( "OBJ_CLOSED", new Object[] {"ResultSetMetadata"} , "S1010"));
	}
}

//-------------------------------------------------------------------------
protected void verifyValidColumn( int column ) throws SQLException
//-------------------------------------------------------------------------
{
	// Valid columns run from 1 to m_cColumns; 0, negatives and anything past the count throw with
	// state S1002.
	if ( (column <= 0) || (column
	 > m_cColumns) )
	{
		throw (NvSQLWarning.createSQLException( "WRONG_COL_INDEX", new Object[] { new Integer(column) , new Integer(m_cColumns) }, "S1002"));
	}
}

/**
 * Package-level access so the result set can map user ordinals to field ordinals.
 */
RecDef getRecDef() throws SQLException
{
	return m_recDef;
}

public int findColumnOrdinal(String sColumnName)  throws SQLException
{
	// The lookup is 0-based and returns -1 when no strip name matches; a match on the second field
	// gives 1, returned as 2.
	int iColumnNumber = m_recDef.lookupFieldOrdinalByStripNames(sColumnName);
	if (iColumnNumber == -1) 
		throw NvSQLWarning.createSQLException("COL_IS_NOT_FOUND",  new Object[] { sColumnName } , "S1010");
		
	iColumnNumber = iColumnNumber + 1; // make it 1 based instead of 0 based...
	return iColumnNumber;
}}
