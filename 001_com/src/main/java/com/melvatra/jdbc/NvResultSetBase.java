/*
 * Reads rows from a native row cursor as a JDBC result set. next() fetches a row from the RowCur
 * and refreshes the row buffer. Each typed getter first calls getPrefix, which checks the open
 * state and current row, maps the 1-based column to a field ordinal, and stores that field's
 * Variant in m_curVariant; the getter and wasNull then read from it. Column metadata is built at
 * construction when the connection asks for described result sets, otherwise on first use by
 * getMetaData or findColumn. Name-based getters resolve the name through findColumn and delegate
 * to the index versions. close and clean release the cursor, the metadata and, when flagged, the
 * owning statement.
 */
package com.melvatra.jdbc;

import com.melvatra.navapi.BufDef;
import com.melvatra.navapi.RowCur;
import com.melvatra.navapi.Variant;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

public class NvResultSetBase {

	//-------------------------------------------------------------------------
	static final int BYTE_LEN = 255;
	/**
	 * Owning statement; supplies the connection for closed checks and the max field size, and is
	 * set to null once the result set is closed or cleaned.
	 */
	protected NvStatementBase m_Statement = null;
	/**
	 * Stays null until the columns are described; whether it is set also changes how getPrefix
	 * maps column indexes to field ordinals.
	 */
	protected NvResultSetMetaData m_MetaData = null;
	/**
	 * Head of the warning chain handed out by getWarnings; m_LastWarning is its tail, so
	 * addWarning can append without walking the chain.
	 */
	protected SQLWarning m_Warnings = null;
	protected SQLWarning m_LastWarning = null;
	protected boolean m_bOpen = false;
	/**
	 * Result of the last cursor fetch; getPrefix refuses every column read while it is false,
	 * including before the first next().
	 */
	protected boolean m_bValidRecord = false;
	protected boolean m_bAutoCloseStatement = false;
	protected RowCur m_rowCurs = null;
	/**
	 * Buffer of the row just fetched, replaced after every next() call and read by getPrefix to
	 * find each column's Variant.
	 */
	protected BufDef m_bufDef = null;
	/**
	 * Variant of the column most recently read on the current row; wasNull reads it, and next()
	 * resets it so wasNull cannot report on a previous row.
	 */
	protected Variant m_curVariant = null;
	/**
	 * Copied from the statement once at construction, so later changes on the statement do not
	 * affect this result set; 0 turns off all truncation in the getters below.
	 */
	protected int m_MaxFieldSize = 0;
	//-------------------------------------------------------------------------
	private boolean m_isCallableStmtExecQueryRequest = false;

	//-------------------------------------------------------------------------
	protected NvResultSetBase() {
	}

	//-------------------------------------------------------------------------
	NvResultSetBase(NvStatementBase stmt, RowCur rowCurs) throws SQLException {
		/*
		Constructor for a generic result set.

		@param stmt The "owning" Statement object
		@param rowCurs Result set RowCurs object
		*/
		m_Statement = stmt;
		m_rowCurs = rowCurs;
		// Describes the columns up front only when the connection is configured for it; otherwise
		// the description is deferred until metadata or a name lookup is needed.
		if (m_Statement.getNvConnection().getDescribeResultSet())
			m_MetaData = new NvResultSetMetaData(rowCurs);
		m_bOpen = true;
		m_MaxFieldSize = m_Statement.m_MaxFieldSize;
	}

	//-------------------------------------------------------------------------
	final synchronized void setAutoCloseStatement(boolean v) {
		/*
		This method sets "Automatically Close Statement" flag to specified value.

		@param v new value for the flag
		*/
		m_bAutoCloseStatement = v;
	}

	//-------------------------------------------------------------------------
	public synchronized boolean next() throws SQLException {

		verifyOpenState();
		clearWarnings();
		// Cleared before fetching so wasNull throws until a getter has run on the new row.
		m_curVariant = null;
		m_bValidRecord = m_rowCurs.getRows();
		// Only on exhaustion of the rows does the callable statement get its output parameters,
		// because they follow the row sets in the cursor.
		if (!m_bValidRecord && m_isCallableStmtExecQueryRequest) {
			getCallableStatementOutParams();
		}
		// The buffer is fetched even when no row was read, so m_bufDef always matches the cursor's
		// latest state.
		m_bufDef = m_rowCurs.getBufDef();
		return m_bValidRecord;
	}

	// Skips to the parameter rowset and hands it to the callable statement
	private void getCallableStatementOutParams() throws SQLException {
		// Runs at most once per statement: after the parameter cursor is set, later calls skip the
		// search.
		if(m_Statement instanceof NvCallableStatementBase &&
		   ((NvCallableStatementBase)m_Statement).getParamRowCurs()==null) {
			RowCur cur = null;
			// Advances through further result sets, discarding them, until a parameter rowset
			// appears or moreResults returns null; the statement may then receive null.
			do { 
				cur = moreResults();
			} while (cur != null && !cur.isParamRowset());
			
			((NvCallableStatementBase)m_Statement).setParamRowCurs(cur);

		}
	}
	//-------------------------------------------------------------------------
	public synchronized void close() throws SQLException
	//-------------------------------------------------------------------------
	{
		clearWarnings();
		// The open flag makes repeated close calls do nothing after the first.
		if (m_bOpen) {
			m_bOpen = false;
			if (m_Statement != null) {
				// Native cursor and metadata are only released while the connection is alive; the
				// references below are dropped either way.
				if (!isConnectionClosed()) {
					if (m_MetaData != null)
						m_MetaData.close();
					if (m_rowCurs != null)
						m_rowCurs.destroy();
				}
				// Closes the statement only for result sets flagged to own it, and only if it is
				// not already closed.
				if (m_bAutoCloseStatement)
					if (!m_Statement.isClosed())
						m_Statement.close();
			}
			m_Statement = null;
			m_MetaData = null;
			m_rowCurs = null;
			m_bufDef = null;
			m_curVariant = null;
		}
	}
	//-------------------------------------------------------------------------
	public synchronized void clean() throws SQLException {
		clearWarnings();
		// Same sequence as close, but calls the clean variants of metadata, cursor and statement
		// instead of close and destroy.
		if (m_bOpen) {
			m_bOpen = false;
			if (m_Statement != null) {
				if (!isConnectionClosed()) {
					if (m_MetaData != null)
						m_MetaData.clean();
					if (m_rowCurs != null)
						m_rowCurs.clean();
				}
				if (m_bAutoCloseStatement) {
					if (!m_Statement.isClosed()) {
						m_Statement.clean(false);
					}
				}
			}
			m_Statement = null;
			m_MetaData = null;
			m_rowCurs = null;
			m_bufDef = null;
			m_curVariant = null;
		}
	}
	//-------------------------------------------------------------------------
	synchronized void close(NvStatementBase stmt) throws SQLException
	//-------------------------------------------------------------------------
	{
		// The statement argument does not change the outcome; this does the same as close().
		close();
	}
	//-------------------------------------------------------------------------
	synchronized void clean(NvStatementBase stmt) throws SQLException {
		// As with close(NvStatementBase), the argument does not change the outcome and this does
		// the same as clean().
		clean();
	}
	//-------------------------------------------------------------------------
	protected synchronized boolean isConnectionClosed() throws SQLException {
		// Reports closed when the statement has no connection or the connection is closed;
		// m_Statement must be non-null here, which close and clean check before calling.
		NvConnectionBase nvConnection = m_Statement.getNvConnection();
		return !((nvConnection != null) && !nvConnection.isClosed());
	}

	//-------------------------------------------------------------------------
	protected void finalize() throws Throwable {
		try {
			// Closes on garbage collection and prints any SQLException instead of letting it
			// escape the finalizer.
			close();
		} catch (SQLException e) {
			NvSQLWarning.printSQLException(e);
		}
		super.finalize();
	}

	//-------------------------------------------------------------------------
	public synchronized boolean wasNull() throws SQLException {
		verifyOpenState();
		// wasNull needs a getter to have been called on the current row first; otherwise there is
		// no variant to inspect.
		if (m_curVariant == null) throw (NvSQLWarning.createSQLException("NO_GETBEFORE_WASNULL", "S1002"));
		return m_curVariant.isNull();
	}
	//-------------------------------------------------------------------------
	public synchronized String getString(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		String s = null;
		s = m_curVariant.getString();
		// For character and binary types the string is cut to half of m_MaxFieldSize characters:
		// with a limit of 100, an 80-character VARCHAR comes back as its first 50 characters.
		if ((m_MaxFieldSize != 0)) {
			int iType = m_curVariant.getTypeId();
			if (
				((iType == Types.CHAR) ||
					(iType == Types.VARCHAR) ||
					(iType == Types.LONGVARCHAR) ||
					(iType == Types.BINARY) ||
					(iType == Types.VARBINARY) ||
					(iType == Types.LONGVARBINARY))
					&& (s.length() > (m_MaxFieldSize / 2)))
			{
				s = s.substring(0, (m_MaxFieldSize / 2));
			}
		}
		return s;
	}
	//-------------------------------------------------------------------------
	public synchronized boolean getBoolean(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getBoolean();
	}
	//-------------------------------------------------------------------------
	public synchronized byte getByte(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getByte();
	}
	//-------------------------------------------------------------------------
	public synchronized short getShort(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getShort();
	}
	//-------------------------------------------------------------------------
	public synchronized int getInt(int columnIndex) throws SQLException, NumberFormatException {
		getPrefix(columnIndex);
		return m_curVariant.getInt();
	}
	//-------------------------------------------------------------------------
	public synchronized long getLong(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getLong();
	}
	//-------------------------------------------------------------------------
	public synchronized float getFloat(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getFloat();
	}
	//-------------------------------------------------------------------------
	public synchronized double getDouble(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getDouble();
	}
	//-------------------------------------------------------------------------
	public synchronized BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getBigDecimal(scale);
	}
	//-------------------------------------------------------------------------
	public synchronized byte[] getBytes(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		byte[] bytes = m_curVariant.getBytes();
		// Only binary types are truncated here, to m_MaxFieldSize bytes: with a limit of 100, a
		// 300-byte VARBINARY returns its first 100 bytes.
		if ((m_MaxFieldSize != 0)) {
			int iType = m_curVariant.getTypeId();
			if (((iType == Types.BINARY) ||
				(iType == Types.VARBINARY) ||
				(iType == Types.LONGVARBINARY))
				&& (bytes.length > m_MaxFieldSize)) {
				byte[] temp = new byte[m_MaxFieldSize];
				for (int i = 0; i < m_MaxFieldSize; i++)
					temp[i] = bytes[i];
				return temp;
			}
		}
		return bytes;
	}
	//-------------------------------------------------------------------------
	public synchronized Date getDate(int columnIndex) throws SQLException, NumberFormatException {
		getPrefix(columnIndex);
		return m_curVariant.getDate();
	}
	//-------------------------------------------------------------------------
	public synchronized Time getTime(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getTime();
	}
	//-------------------------------------------------------------------------
	public synchronized Timestamp getTimestamp(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		return m_curVariant.getTimestamp();
	}
	//-------------------------------------------------------------------------
	public synchronized InputStream getAsciiStream(int columnIndex) throws SQLException {
		byte[] ba = null;
		InputStream is = null;
		getPrefix(columnIndex);
		is = m_curVariant.getAsciiStream();
		// With a limit set, the stream is replaced by an in-memory copy of one read of at most
		// m_MaxFieldSize bytes; Math.max turns the -1 that read returns at end of stream into an
		// empty stream.
		if ((m_MaxFieldSize != 0)) {
			int iType = m_curVariant.getTypeId();
			if (
				(iType == Types.CHAR) ||
					(iType == Types.VARCHAR) ||
					(iType == Types.LONGVARCHAR) ||
					(iType == Types.BINARY) ||
					(iType == Types.VARBINARY) ||
					(iType == Types.LONGVARBINARY)) {
				try {
					ba = new byte[m_MaxFieldSize];
					// The IOException is rethrown as an SQLException carrying only its message.
					int count = is.read(ba, 0, m_MaxFieldSize);
					is = new ByteArrayInputStream(ba, 0, Math.max(count, 0));
				} catch (IOException e) {
					throw (new SQLException(e.getMessage(), "", 0));
				}
			}
		}
		return is;
	}
	//-------------------------------------------------------------------------
	public synchronized InputStream getUnicodeStream(int columnIndex) throws SQLException {
		getPrefix(columnIndex);
		byte[] ba = null;
		InputStream is = m_curVariant.getUnicodeStream();
		// Same truncation as getAsciiStream, applied to the Unicode stream of character and binary
		// types.
		if ((m_MaxFieldSize != 0)) {
			int iType = m_curVariant.getTypeId();
			if (
				(iType == Types.CHAR) ||
					(iType == Types.VARCHAR) ||
					(iType == Types.LONGVARCHAR) ||
					(iType == Types.BINARY) ||
					(iType == Types.VARBINARY) ||
					(iType == Types.LONGVARBINARY)) {
				try {
					ba = new byte[m_MaxFieldSize];
					int count = is.read(ba, 0, m_MaxFieldSize);
					is = new ByteArrayInputStream(ba, 0, Math.max(count, 0));
				} catch (IOException e) {
					throw (new SQLException(e.getMessage(), "", 0));
				}
			}
		}
		return is;
	}
	//-------------------------------------------------------------------------
	public synchronized InputStream getBinaryStream(int columnIndex) throws SQLException {
		byte[] ba = null;
		getPrefix(columnIndex);
		InputStream is = m_curVariant.getBinaryStream();
		if ((m_MaxFieldSize != 0)) {
			int iType = m_curVariant.getTypeId();
			// Unlike the character streams, only binary types are cut to the limit here.
			if (
				(iType == Types.BINARY) ||
					(iType == Types.VARBINARY) ||
					(iType == Types.LONGVARBINARY)) {
				try {
					ba = new byte[m_MaxFieldSize];
					int count = is.read(ba, 0, m_MaxFieldSize);
					is = new ByteArrayInputStream(ba, 0, Math.max(count, 0));
				} catch (IOException e) {
					throw (new SQLException(e.getMessage(), "", 0));
				}
			}
		}
		return is;
	}
	//-------------------------------------------------------------------------
	public synchronized String getString(String columnName) throws SQLException {
		// Every name-based getter resolves the name to a 1-based index through findColumn, which
		// builds metadata if needed, then delegates to the index version.
		return getString(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized boolean getBoolean(String columnName) throws SQLException {
		return getBoolean(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized byte getByte(String columnName) throws SQLException {
		return getByte(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized short getShort(String columnName) throws SQLException {
		return getShort(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized int getInt(String columnName) throws SQLException {
		return getInt(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized long getLong(String columnName) throws SQLException {
		return getLong(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized float getFloat(String columnName) throws SQLException {
		return getFloat(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized double getDouble(String columnName) throws SQLException {
		return getDouble(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
		return getBigDecimal(findColumn(columnName), scale);
	}
	//-------------------------------------------------------------------------
	public synchronized byte[] getBytes(String columnName) throws SQLException {
		return getBytes(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized Date getDate(String columnName) throws SQLException {
		return getDate(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized Time getTime(String columnName) throws SQLException {
		return getTime(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized Timestamp getTimestamp(String columnName) throws SQLException {
		return getTimestamp(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized InputStream getAsciiStream(String columnName) throws SQLException {
		return getAsciiStream(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized InputStream getUnicodeStream(String columnName) throws SQLException {
		return getUnicodeStream(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized InputStream getBinaryStream(String columnName) throws SQLException {
		return getBinaryStream(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	//Errors & Warnings
	//------------------
	public final synchronized SQLWarning getWarnings() throws SQLException {
		return m_Warnings;
	}
	//-------------------------------------------------------------------------
	public final synchronized void clearWarnings() throws SQLException {
		m_Warnings = null;
		m_LastWarning = null;
	}
	//-------------------------------------------------------------------------
	synchronized void addWarning(SQLWarning warning) {
		// Appends to the end of the chain so warnings come back in the order they were added.
		if (m_Warnings == null) {
			m_Warnings = warning;
			m_LastWarning = warning;
		} else {
			m_LastWarning.setNextWarning(warning);
			m_LastWarning = warning;
		}
	}
	//-------------------------------------------------------------------------
	/**
	 * Get the name of the SQL cursor used by this result set.
	 */
	public synchronized String getCursorName() throws SQLException
	//    <b>Note:</b> Not supported; always throws
	//-------------------------------------------------------------------------
	{
		// Always throws a not-supported exception with state S1C00.
		throw (NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[] { "getCursorName"}, "S1C00"));
	}
	//-------------------------------------------------------------------------
	public synchronized ResultSetMetaData getMetaData() throws SQLException
	//-------------------------------------------------------------------------
	{
		verifyOpenState();
		clearWarnings();
		// Builds metadata on demand when it was not described at construction; from then on
		// getPrefix maps columns through the record definition.
		if (m_MetaData == null)
			m_MetaData = new NvResultSetMetaData(m_rowCurs);
		return m_MetaData;
	}
	//-------------------------------------------------------------------------
	public synchronized Object getObject(int columnIndex) throws SQLException
	//-------------------------------------------------------------------------
	{
		getPrefix(columnIndex);
		Object ret = null;
		// Chapter columns hold a nested cursor and are returned as a child result set rather than
		// as the raw value.
		if (m_curVariant.isChapter()) {
			ret = getChapter(columnIndex);
		} else {
			ret = m_curVariant.getObject();
		}
		return ret;
	}
	//-------------------------------------------------------------------------
	public synchronized Object getObject(String columnName) throws SQLException
	//-------------------------------------------------------------------------
	{
		return getObject(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized ResultSet getChapter(int columnIndex) throws SQLException
	//-------------------------------------------------------------------------
	{
		getPrefix(columnIndex);

		// The chapter variant's object is the nested RowCur, which is wrapped in a new result set
		// tied to its own auto-closing statement.
		RowCur rowCur = (RowCur) m_curVariant.getObject();

		Statement stmt = m_Statement.getNvConnection().createAutoCloseStatement();

		NvResultSet resultSet = new NvResultSet((NvStatement) stmt, rowCur);
		// Marks the nested cursor's columns as bound after the result set has been built around
		// it.
		rowCur.setBoundCols();
		// Closing the returned result set then also closes the statement created just above.
		resultSet.setAutoCloseStatement(true);
		return resultSet;
	}
	//-------------------------------------------------------------------------
	public synchronized ResultSet getChapter(String columnName) throws SQLException
	//-------------------------------------------------------------------------
	{
		return getChapter(findColumn(columnName));
	}
	//-------------------------------------------------------------------------
	public synchronized int findColumn(String sColumnName) throws SQLException
	//-------------------------------------------------------------------------
	{
		verifyOpenState();
		// Describing here also attaches the record definition to the cursor, so later column reads
		// use mapped ordinals.
		if (m_MetaData == null)
			m_MetaData = new NvResultSetMetaData(m_rowCurs);
		return m_MetaData.findColumnOrdinal(sColumnName);
	}
	//-------------------------------------------------------------------------
	protected void verifyOpenState() throws SQLException {
		if (!m_bOpen) {
			throw (NvSQLWarning.createSQLException("OBJ_CLOSED", new Object[] { "ResultSet"}, "S1000"));
		}
		// An open result set still fails once its connection has closed.
		if (this.isConnectionClosed())
			throw new SQLException(ErrorMessage.getErrorMessage("INVALID_RESULTSET"));
	}
	protected void verifyValidRecord() throws SQLException {
		if (!m_bValidRecord)
			throw NvSQLWarning.createSQLException("NO_CUR_REC", "S1010");
	}

	/**
	 * Common first step of every getter: it checks state and row, then resolves the column into
	 * m_curVariant.
	 */
	protected void getPrefix(int columnIndex) throws SQLException {
		verifyOpenState();
		verifyValidRecord();

		int iFldOrdinal = -1;
		if (m_MetaData != null) {
			// With metadata, the 1-based user ordinal is mapped through the record definition;
			// without it, column 3 simply becomes field 2.
			iFldOrdinal = m_MetaData.getRecDef().mapUserOrdToFldOrd(columnIndex);
		} else {
			iFldOrdinal = columnIndex - 1;
		}
		m_curVariant = m_bufDef.getVariantByIndex(iFldOrdinal);
		// An out-of-range index gives a null variant; the error includes the column count only
		// when metadata knows it.
		if (m_curVariant == null)
			if (m_MetaData != null)
				throw NvSQLWarning.createSQLException("WRONG_COL_INDEX", new Object[] { new Integer(columnIndex), new Integer(m_MetaData.getColumnCount())
}, "S1002");
			else
				throw NvSQLWarning.createSQLException("WRONG_COL_INDEX_NO_RANGE", new Object[] { new Integer(columnIndex)}, "S1002");
	}

	/**
	 * Moves the cursor to the next result set, returning its RowCur or null when there are none
	 * left.
	 */
	public RowCur moreResults() throws SQLException {
		return m_rowCurs.moreResults();
	}
	/**
	 * Expects metadata to exist, as set up by the constructor, getMetaData or findColumn.
	 */
	public int getBookmarkOrdinal() throws SQLException {
		return m_MetaData.getRecDef().getBookmarkOrdinal();
	}
	
	public boolean isOpen() {
		return m_bOpen;
	}
	/**
	 * Set for queries run through a callable statement so next() fetches output parameters after
	 * the last row.
	 */
	public void setCallableStmtExecQueryRequest(boolean b) {
		m_isCallableStmtExecQueryRequest = b;
	}
}
