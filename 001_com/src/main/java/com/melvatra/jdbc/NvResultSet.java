package com.melvatra.jdbc;

import com.melvatra.navapi.RowCur;

import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;

/**
 * Base result set that reads through a RowCur and leaves every positioning, update and
 * typed-object call other than next-style reading unsupported. Fetch direction and size are kept
 * here as plain hints.
 */
public class NvResultSet extends NvResultSetBase implements ResultSet {

	/**
	 * Starts as FETCH_FORWARD and is replaced by the statement's value in the main constructor.
	 */
	protected int m_fetchDirection = FETCH_FORWARD;
	/**
	 * Zero means no fetch size was requested. setFetchSize accepts zero and rejects only negative
	 * values.
	 */
	protected int m_fetchSize = 0;

	/**
	 * Leaves both fetch fields at their defaults, because nothing is copied from a statement here.
	 */
	protected NvResultSet() {
	}

	/**
	 * This function should not be called by the driver user
	 * @param stmt
	 * @param ncur
	 * @exception SQLException
	 */
	NvResultSet(NvStatementBase stmt, RowCur ncur)
			throws SQLException {
		// The base class must be set up before the fetch settings are copied from the statement.
		super(stmt, ncur);

		// This cast assumes the statement is an NvStatement; any other NvStatementBase fails here
		// with a ClassCastException. The value is copied once, so later changes on the statement
		// do not reach this result set.
		m_fetchDirection = ((NvStatement) stmt).m_fetchDirection;
		// Copied at creation, like the direction. A later setFetchSize on either object changes
		// only that object.
		m_fetchSize = ((NvStatement) stmt).m_fetchSize;

	}

	/**
	 * This function should not be called by the driver user
	 * @param stmt
	 * @param ncur
	 * @exception SQLException
	 */
	public synchronized static NvResultSet createResultSet(
			NvStatementBase stmt, RowCur ncur) throws SQLException {
		// the statement's result set type code selects the implementation
		int rsType = ((NvStatement) stmt).m_resultSetTypeCode;
		// Every switch branch assigns res, so it is never null at the return.
		NvResultSet res = null;

		// The static synchronized modifier locks the class, so all result set creation across
		// statements is serialized.
		switch (rsType) {
		// Code 2 selects the scrollable subclass.
		case 2:
			res = new NvScrollableResultSet(stmt, ncur);
			break;

		// Code 3 selects the updatable subclass.
		case 3:
			res = new NvUpdatableResultSet(stmt, ncur);
			break;

		// Any other code, including an unrecognised one, falls back to this base class.
		default:
			res = new NvResultSet(stmt, ncur);
			break;
		}
		// The cast is redundant because res is already declared as NvResultSet.
		return res;
	}

	/**
	 * Retrieves the Statement object that produced this ResultSet object.
	 * 
	 * @return the Statement object that produced this ResultSet object
	 */
	public synchronized Statement getStatement() {
		// Returns the statement passed at construction. No open-state check is made, so this also
		// works after the result set is closed.
		return (Statement) m_Statement;
	}

	/**
	 * Retrieves the type of this ResultSet object. The type is determined by
	 * the Statement object that created the result set.
	 * 
	 * @return the result set type of the Statement that created this result set
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized int getType() throws SQLException {
		// The type is read live from the statement rather than stored here. A change on the
		// statement after creation is therefore reported here, even if it does not match the class
		// createResultSet chose.
		return ((NvStatement) m_Statement).getResultSetType();
	}

	/**
	 * Retrieves the concurrency mode of this ResultSet object. The
	 * concurrency used is determined by the Statement object that created the
	 * result set.
	 * 
	 * @return the concurrency type of the Statement that created this result set
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized int getConcurrency() throws SQLException {
		// Like getType, this is read from the statement each time rather than captured at
		// creation.
		return ((NvStatement) m_Statement).getResultSetConcurrency();
	}

	/**
	 * Retrieves the value of a column in the current row as a java.io.Reader
	 * object. It is intended for large text values (i.e. a column containing
	 * type CLOB). The data in the designated column is a Unicode stream; that
	 * is, a stream of two bytes chars. The first byte is the high byte; the
	 * second byte is the low byte. The chars in the stream are taken in order,
	 * starting with the first byte pair. Note that an SQLException may be
	 * thrown if the reader is used after the ResultSet method is closed (i.e.
	 * when next is called).
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @return a Java.io.Reader object that contains the column value; if the
	 *         value is SQL NULL the value returned is null in the Java
	 *         programming language.
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized Reader getCharacterStream(int columnIndex)
			throws SQLException {
		// getPrefix must run first. It checks the column and cursor position and loads
		// m_curVariant; reading m_curVariant without it would return the previous column's value.
		getPrefix(columnIndex); // verify position
		// The reader comes from the current variant. The JavaDoc warns that it may fail once the
		// cursor moves.
		return m_curVariant.getCharacterStream();
	}

	/**
	 * Retrieves the value of a column in the current row as a java.io.Reader
	 * object. It is intended for large text values (i.e. a column containing
	 * type CLOB). The data in the table column is a Unicode stream; that is, a
	 * stream of two byte chars. The first byte is the high byte; the second
	 * byte is the low byte. The chars in the stream are taken in order,
	 * starting with the first byte pair. Note that an SQLException may be
	 * thrown if the reader is used after the ResultSet method is closed (i.e.
	 * when next is called).
	 * 
	 * @param columnName
	 *            - the SQL name of the column
	 * @return a Java.io.Reader object that contains the column value; if the
	 *         value is SQL NULL the value returned is null in the Java
	 *         programming language
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized Reader getCharacterStream(String columnName)
			throws SQLException {
		// The name is resolved to an index before delegating. Both calls share this object's
		// monitor, which is re-entrant, so the nested synchronized call does not block.
		return getCharacterStream(findColumn(columnName));
	}

	/**
	 * Retrieves the value of a column in the current row as a
	 * java.math.BigDecimal object.
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @return the column value 1) For byte, short, int, long:(This is one way
	 *         for the user to convert this value to a byte or short or int or
	 *         long)ex.<br>
	 *         Java code:
	 *         <table border=1 cellpadding=0 cellspacing=0 valign="top">
	 *         <tr>
	 *         <td valign="top">&nbsp;BigDecimal bigDecimal =
	 *         resultSet.getBigDecimal(1);<br>
	 *         &nbsp;short value = bigDecimal.shortValue(); <br>
	 *         &nbsp;out.print(value);</td>
	 *         </tr>
	 *         </table>
	 *         For example:<br>
	 *         Table: TABLE A<br>
	 *         Columns: (COL1: SMALLINT)<br>
	 *         Data in TABLE A:<br>
	 *         <table border=1 cellpadding=0 cellspacing=0 valign="top">
	 *         <tr>
	 *         <td valign="top">--------------------<br>
	 *         &nbsp;&nbsp;&nbsp;&nbsp; COL1<br>
	 *         --------------------<br>
	 *         &nbsp;&nbsp;&nbsp;&nbsp; 25<br>
	 *         --------------------|</td>
	 *         </tr>
	 *         </table>
	 *         <br>
	 *         Java code:
	 *         <table border=1 cellpadding=0 cellspacing=0 valign="top">
	 *         <tr>
	 *         <td valign="top">&nbsp;BigDecimal bigDecimal1 =
	 *         resultSet.getBigDecimal(1); <br>
	 *         &nbsp;short value1 = bigDecimal1.shortValue();<br>
	 *         &nbsp;out.println(value1);// value1 = 25;</td>
	 *         </tr>
	 *         </table>
	 * 
	 *         2) For numeric,decimal: If the user would like to use retrieved
	 *         numeric value method like intValue() they could use
	 *         getBigDecimal(). This is one way for the user to convert this
	 *         value to an int or long. However they would have to verify for
	 *         valid value within the valid range of supported data type. 3)
	 *         For bit<br>
	 *         Table: table_Name<br>
	 *         column Name: col1<br>
	 *         Data in table:<br>
	 *         <table border=1 cellpadding=0 cellspacing=0 valign="top">
	 *         <tr>
	 *         <td valign="top">--------------------&nbsp;<br>
	 *         &nbsp;&nbsp;&nbsp;&nbsp; col1&nbsp;<br>
	 *         ---------------------<br>
	 *         &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
	 *         1<br>
	 *         --------------------</td>
	 *         </tr>
	 *         </table>
	 *         Java code:<br>
	 *         <table border=1 cellpadding=0 cellspacing=0 valign="top">
	 *         <tr>
	 *         <td valign="top">
	 *         BigDecimal bigDecimal = resultSet.getBigDecimal(1);<br>
	 *         if(bigDecimal.byteValue() == 0)<br>
	 *         {<br>
	 *         print "false";<br>
	 *         }<br>
	 *         else if(bigDecimal.byteValue() == 1)<br>
	 *         {<br>
	 *         print "true";<br>
	 *         }</td>
	 *         </tr>
	 *         </table>
	 *         So in case of getBigDecimal() if the user would like to use
	 *         numeric value coming from the server then he/she could use
	 *         getBigDecimal("COL") and then use intValue() or longValue()
	 *         method as per the user's requirement. Since BigDecimal can
	 *         contain larger value then long, in certain case if the user is
	 *         sure that the returned value from the server will be within the
	 *         supported range of long then he/she could use
	 *         getBigDecimal("COL").longValue().
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized BigDecimal getBigDecimal(int columnIndex)
			throws SQLException {
		// Validates the position and loads the column into m_curVariant before it is read.
		getPrefix(columnIndex); // verify position
		// Conversion and SQL NULL handling are left entirely to the variant.
		return m_curVariant.getBigDecimal();
	}

	/**
	 * Retrieves the value of a column in the current row as a
	 * java.math.BigDecimal object.
	 * 
	 * @param column
	 *            - the SQL name of the column
	 * @return the column value; if the value is SQL NULL, returns null in the
	 *         Java programming language
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized BigDecimal getBigDecimal(String column)
			throws SQLException {
		// A name that findColumn cannot resolve fails there, before any value is read.
		return getBigDecimal(this.findColumn(column));
	}

	/**
	 * Retrieves whether the cursor is before the first row in this ResultSet
	 * object.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return - true if the cursor is before the first row; false if the
	 *         cursor is at any other position or the result set contains no
	 *         rows
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean isBeforeFirst() throws SQLException {
		// Every navigation query below throws the same NOT_SUPPORTED error with SQLState S1C00 and
		// the method name as its argument. None of them checks the open state, so a closed result
		// set reports "not supported" rather than "closed".
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"isBeforeFirst()"}, "S1C00");
	}

	/**
	 * Retrieves whether the cursor is after the last row in this ResultSet
	 * object.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if the cursor is after the last row; false if the cursor is
	 *         at any other position or the result set contains no rows
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean isAfterLast() throws SQLException {
		// Throws on every call, with the same S1C00 error as isBeforeFirst.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"isAfterLast()"}, "S1C00");
	}

	/**
	 * Retrieves whether the cursor is on the first row of this ResultSet
	 * object.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if the cursor is on the first rowfalse otherwise
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean isFirst() throws SQLException {
		// Throws on every call, whatever the cursor position.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"isFirst()"}, "S1C00");
	}

	/**
	 * Retrieves whether the cursor is on the last row of this ResultSet object.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if the cursor is on the last rowfalse otherwise
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean isLast() throws SQLException {
		// Throws on every call, whatever the cursor position.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"isLast()"}, "S1C00");
	}

	/**
	 * Moves the cursor to the front of this ResultSet object, just before the
	 * first row. This method has no effect if the result set contains no rows.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized void beforeFirst() throws SQLException {
		// Throws even when the result set has no rows, unlike the no-op the JavaDoc describes.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"beforeFirst()"}, "S1C00");
	}

	/**
	 * Moves the cursor to the end of this ResultSet object, just after the
	 * last row. This method has no effect if the result set contains no rows.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized void afterLast() throws SQLException {
		// Throws even when the result set has no rows.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"afterLast()"}, "S1C00");
	}

	/**
	 * Moves the cursor to the first row in this ResultSet object.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if the cursor is on a valid row; false if there are no rows
	 *         in the result set
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean first() throws SQLException {
		// Throws on every call; forward movement is available only through next.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"first()"}, "S1C00");
	}

	/**
	 * Moves the cursor to the last row in this ResultSet object.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if the cursor is on a valid row; false if there are no rows
	 *         in the result set
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean last() throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"last()"}, "S1C00");
	}

	/**
	 * Retrieves the current row number. The first row is number 1, the second
	 * number 2, and so on.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return the current row number; 0 if there is no current row
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized int getRow() throws SQLException {
		// Throws on every call, so callers cannot use this to count rows on this class.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRow()"}, "S1C00");

	}

	/**
	 * Moves the cursor to an absolute row. Not Supported for this Type of Resultset. It throws for
	 * every row argument, including 0 and negatives, without validating them.
	 */
	public synchronized boolean absolute(int row) throws SQLException {
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"absolute()"}, "S1C00");
	}

	/**
	 * Moves the cursor a relative number of rows, either positive or negative.
	 * Attempting to move beyond the first/last row in the result set positions
	 * the cursor before/after the the first/last row. Calling relative(0) is
	 * valid, but does not change the cursor position. Note: Calling the method
	 * relative(1) is identical to calling the method next() and calling the
	 * method relative(-1) is identical to calling the method previous().
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param rows
	 *            - an int specifying the number of rows to move from the
	 *            current row; a positive number moves the cursor forward; a
	 *            negative number moves the cursor backward
	 * @return true if the cursor is on a row; false otherwise
	 * @exception SQLException
	 *                - if a database access error occurs; there is no current
	 *                row; or the result set is type TYPE_FORWARD_ONLY
	 */
	public synchronized boolean relative(int rows) throws SQLException {
		// Throws even for relative(0) and relative(1), although the JavaDoc describes those as
		// equal to a no-op and to next.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"relative()"}, "S1C00");
	}

	/**
	 * Moves the cursor to the previous row in this ResultSet object.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if the cursor is on a valid row; false if it is off the
	 *         result set
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean previous() throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"previous()"}, "S1C00");
	}

	/**
	 * Gives a hint as to the direction in which the rows in this ResultSet
	 * object will be processed. The initial value is determined by the
	 * Statement object that produced this ResultSet object. The fetch direction
	 * may be changed at any time.
	 * 
	 * @param direction
	 *            - an int specifying the suggested fetch direction; one of
	 *            ResultSet.FETCH_FORWORD, ResultSet.FETCH_REVERSE, or
	 *            ResultSet.FETCH_UNKNOWN
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set or the direction is not
	 *                one of the values above
	 */

	public synchronized void setFetchDirection(int direction)
			throws SQLException {
		// The open-state check comes before argument validation, so a closed result set reports
		// that error even for a bad direction.
		verifyOpenState();
		// FETCH_REVERSE is accepted here even though this class cannot move backwards.
		if ((direction != FETCH_FORWARD) && (direction != FETCH_REVERSE) && (direction != FETCH_UNKNOWN)) {
			// State S1009 marks an invalid argument; the argument names the offending parameter.
			throw NvSQLWarning.createSQLException("INVALID_ARG",
					new Object[] { "direction" }, "S1009");
		}
		// Only the hint is stored. Nothing in this class reads it to change how rows are fetched.
		m_fetchDirection = direction;
	}

	/**
	 * Retrieves the fetch direction for this ResultSet object. The fetch
	 * direction may be changed at any time.
	 * 
	 * @return the current fetch directionfor this ResultSet object
	 * @exception SQLException
	 *                - if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized int getFetchDirection() throws SQLException {
		// Throws once the result set is closed, unlike getStatement.
		verifyOpenState();
		return m_fetchDirection;
	}

	/**
	 * Gives the JDBC driver a hint as to the number of rows that should be
	 * fetched from the database when more rows are needed for this ResultSet
	 * object. If the fetch size specified is zero, the JDBC driver ignores the
	 * value and is free to make its own best guess as to what the fetch size
	 * should be. The default value is set by the Statement object that created
	 * the result set. The fetch size may be changed at any time.
	 * 
	 * @param rows
	 *            - the number of rows to fetch
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set or rows is negative
	 */

	public synchronized void setFetchSize(int rows) throws SQLException {
		// Checked before the range test, so a closed result set reports closure even when rows is
		// negative.
		this.verifyOpenState();
		// Zero is accepted and means no preference; only negative values fail.
		if (rows < 0) {
			throw NvSQLWarning.createSQLException("INVALID_ARG",
					new Object[] { "fech size" }, "S1009");
		}
		// Only recorded. No row limit is applied anywhere in this class.
		m_fetchSize = rows;
	}

	/**
	 * Retrieves the fetch size for this ResultSet object.
	 * 
	 * @return the current fetch size for this ResultSet object
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized int getFetchSize() throws SQLException {
		// Fails when the result set is closed, matching getFetchDirection.
		verifyOpenState();
		return m_fetchSize;
	}



	/**
	 * Retrieves whether a row has been updated. The value returned depends on
	 * whether or not the result set can detect updates.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if both (1) the row has been visibly updated by the owner or
	 *         another, and (2) updates are detected
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean rowUpdated() throws SQLException {
		// Throws on every call. No change detection happens here.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"rowUpdated()"}, "S1C00");
	}

	/**
	 * Retrieves whether the current row has had an insertion. The value
	 * returned depends on whether or not this ResultSet object can detect
	 * visible inserts.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if a row has had an insertion and insertions are detected;
	 *         false otherwise
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean rowInserted() throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"rowInserted()"}, "S1C00");
	}

	/**
	 * Retrieves whether a row has been deleted. A deleted row may leave a
	 * visible "hole" in a result set. This method can be used to detect holes
	 * in a result set. The value returned depends on whether or not the result
	 * set can detect deletions.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @return true if a row was deleted and deletions are detected; false
	 *         otherwise
	 * @exception SQLException
	 *                if a database access error occurs or this method is
	 *                called on a closed result set
	 */
	public synchronized boolean rowDeleted() throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"rowDeleted()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a null value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateNull(int columnIndex) throws SQLException {
		// All update methods by index throw NOT_SUPPORTED without checking the column index or the
		// open state. An out-of-range index therefore still reports S1C00 rather than an index
		// error.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNull()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a boolean value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            - the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateBoolean(int columnIndex, boolean value)
			throws SQLException {
		// Throws on every call, whatever the value.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBoolean()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a byte value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateByte(int columnIndex, byte value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateByte()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a short value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateShort(int columnIndex, short value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateShort()"}, "S1C00");
	}

	/**
	 * Updates the designated column with an int value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateInt(int columnIndex, int value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateInt()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a long value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateLong(int columnIndex, long value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateLong()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a float value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateFloat(int columnIndex, float value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateFloat()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a double value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateDouble(int columnIndex, double value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateDouble()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a BigDecimal value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateBigDecimal(int columnIndex, BigDecimal value)
			throws SQLException {
		// Throws on every call, including when value is null.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBigDecimal()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a String value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateString(int columnIndex, String value)
			throws SQLException {
		// Throws on every call, including when value is null.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateString()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a byte array value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateBytes(int columnIndex, byte[] value)
			throws SQLException {
		// Throws on every call. The array is never read.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBytes()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a java.sql.Date value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateDate(int columnIndex, java.sql.Date value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateDate()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a java.sql.Time value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateTime(int columnIndex, java.sql.Time value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateTime()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a java.sql.Timestamp value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateTimestamp(int columnIndex,
			java.sql.Timestamp value) throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateTimestamp()"}, "S1C00");
	}

	/**
	 * Updates the designated column with an ascii stream value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param inputStream
	 *            the new column value
	 * @param length
	 *            of the stream
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateAsciiStream(int columnIndex,
			java.io.InputStream inputStream, int length) throws SQLException {
		// The stream is never read or closed here; the caller still owns it.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a binary stream value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param inputStream
	 *            the new column value
	 * @param length
	 *            of the stream
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateBinaryStream(int columnIndex,
			java.io.InputStream inputStream, int length) throws SQLException {
		// The stream is left untouched, and the caller keeps responsibility for closing it.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
	}

	/**
	 * Updates the designated column with a character stream value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param reader
	 *            the new column value
	 * @param len
	 *            length of the stream
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateCharacterStream(int columnIndex,
			java.io.Reader reader, int len) throws SQLException {
		// The reader is left untouched and stays the caller's to close.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
	}

	/**
	 * Updates the designated column with an Object value. The updateObject
	 * methods are used to update column values in the current row or the insert
	 * row.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 *
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            The value to update
	 * @param scale
	 *            For java.sql.Types.DECIMAL or java.sql.Types.NUMERIC types,
	 *            this is the number of digits after the decimal point. For all
	 *            other types, this value will be ignored.
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateObject(int columnIndex, Object value,
			int scale) throws SQLException {
		// The scale is never inspected, so even an invalid scale yields S1C00.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateObject()"}, "S1C00");
	}

	/**
	 * Updates the designated column with an Object value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateObject(int columnIndex, Object value)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateObject()"}, "S1C00");
	}

	/**
	 * Given a column String name, Update the first column with that name in
	 * this ResultSet object to a null value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @exception SQLException
	 *                if a database access error occurs
	 */

	public synchronized void updateNull(String columnName) throws SQLException {
		// The name overloads do not call findColumn, so an unknown column name still reports
		// NOT_SUPPORTED rather than a missing column.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNull()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a boolean value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateBoolean(String columnName, boolean value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBoolean()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a byte value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateByte(String columnName, byte value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateByte()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a short value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateShort(String columnName, short value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateShort()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a integer value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateInt(String columnName, int value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateInt()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a long value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateLong(String columnName, long value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateLong()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a float value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateFloat(String columnName, float value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateFloat()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a double value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateDouble(String columnName, double value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateDouble()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a BigDecimal value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs 
	 */
	public synchronized void updateBigDecimal(String columnName,
			BigDecimal value) throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBigDecimal()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a String value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateString(String columnName, String value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateString()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a byte array value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateBytes(String columnName, byte[] value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBytes()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a java.sql.Date value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateDate(String columnName, java.sql.Date value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateDate()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a java.sql.Time value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	
	public synchronized void updateTime(String columnName, java.sql.Time value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateTime()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a java.sql.Timestamp value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateTimestamp(String columnName,
			java.sql.Timestamp value) throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateTimestamp()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a ascii stream value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param inputStream
	 *            the new column value
	 * @param length
	 *            of the stream
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateAsciiStream(String columnName,
			java.io.InputStream inputStream, int length) throws SQLException {
		// The stream is not consumed here; the caller still owns it.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a binary stream value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param inputStream
	 *            the new column value
	 * @param length
	 *            of the stream
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateBinaryStream(String columnName,
			java.io.InputStream inputStream, int length) throws SQLException {
		// The stream is not consumed here; the caller still owns it.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object a character stream value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param reader
	 *            the new column value
	 * @param len
	 *            length of the stream
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateCharacterStream(String columnName,
			java.io.Reader reader, int len) throws SQLException {
		// The reader is not consumed here; the caller still owns it.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object an Object value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @param scale
	 *            number of digits after the decimal point
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateObject(String columnName, Object value,
			int scale) throws SQLException {
		// Neither the name nor the scale is checked before throwing.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateObject()"}, "S1C00");
	}

	/**
	 * Given a columnName String name, Update the first column with that name in
	 * this ResultSet object an Object value.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param value
	 *            the new column value
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized void updateObject(String columnName, Object value)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateObject()"}, "S1C00");
	}

	/**
	 * Inserts the contents of the insert row into this ResultSet object and
	 * into the database. 
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException
	 *              if a database access error occurs, or if not on the insert
	 *                row.
	 */
	public synchronized void insertRow() throws SQLException {
		// There is no insert row in this class, so the row operations below throw unconditionally.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"insertRow()"}, "S1C00");
	}

	/**
	 * Updates the underlying database with the new contents of the current row. -
	 * not supported
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException
	 *                if a database access error occurs or if called on an
	 *                inserted row.
	 */
	public synchronized void updateRow() throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRow()"}, "S1C00");
	}

	/**
	 * Deletes the current row (cursor position) from this ResultSet object and
	 * also from the underlying database (when implemented). Cannot be called
	 * when on the insert row.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException
	 *                if a database access error occurs or if on the insert
	 *                row.
	 */
	public synchronized void deleteRow() throws SQLException {
		// Throws on every call. No row is removed from the cursor or the database.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"deleteRow()"}, "S1C00");
	}

	/**
	 * Refreshes the current row with its most recent value in the database
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException
	 *                if a database access error occurs or if on the insert
	 *                row.
	 */
	public synchronized void refreshRow() throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"refreshRow()"}, "S1C00");
	}

	/**
	 * Cancels the updates made to the current row in this ResultSet object.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException
	 *                if a database access error occurs or if on the insert
	 *                row.
	 */
	public synchronized void cancelRowUpdates() throws SQLException {
		// Throws on every call. Since no updates can be made here, there is nothing to cancel
		// anyway.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"cancelRowUpdates()"}, "S1C00");
	}

	/**
	 * Moves the cursor to the insert row. The current cursor position is
	 * remembered while the cursor is on the insert row.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException if a database access error occurs or the
	  *         ResultSet object is is not updatable.
	 */
	public synchronized void moveToInsertRow() throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"moveToInsertRow()"}, "S1C00");
	}

	/**
	 * Moves the cursor to the last row that was current before moveToInsertRow
	 * was called.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @exception SQLException
	 *                - if a database access error occurs or the ResultSet
	 *                object is is not updatable.
	 */
	public synchronized void moveToCurrentRow() throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"moveToCurrentRow()"}, "S1C00");
	}

	/**
	 * Returns the value of a column in the current row as a Java object. -
	 * mapping
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @param map
	 *            - the mapping from SQL type names to Java classes
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Object getObject(int columnIndex, java.util.Map map)
			throws SQLException {
		// The map overload throws even for a null or empty map. Plain getObject without a map is
		// not defined in this class.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getObject()"}, "S1C00");

	}

	/**
	 * Returns the value of a column in the current row as a Ref.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2, ...
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Ref getRef(int columnIndex) throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRef()"}, "S1C00");
	}

	/**
	 * Returns the value of a column in the current row as a blob. 
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Blob getBlob(int columnIndex) throws SQLException {
		// Throws on every call. Binary data has to come through other getters.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getBlob()"}, "S1C00");
	}

	/**
	 * Returns the value of a column in the current row as a clob. 
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Clob getClob(int columnIndex) throws SQLException {
		// Throws on every call. getCharacterStream is the supported way to read large text here.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getClob()"}, "S1C00");
	}

	/**
	 * Returns the value of a column in the current row as an array. 
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnIndex
	 *            the first column is 1, the second is 2
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Array getArray(int columnIndex) throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getArray()"}, "S1C00");
	}

	/**
	 * Returns the value of a column in the current row as a Java object - mapping
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @param map
	 *            - the mapping from SQL type names to Java classes
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Object getObject(String columnName, java.util.Map map)
			throws SQLException {
		// The name is not resolved before throwing.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getObject()"}, "S1C00");
	}

	/**
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * @param columnName
	 *            the SQL name of the column
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Ref getRef(String columnName) throws SQLException {
		// The name is not resolved before throwing.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRef()"}, "S1C00");
	}

	/**
	 * Returns the value of a column in the current row as a blob.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Blob getBlob(String columnName) throws SQLException {
		// The name is not resolved before throwing.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getBlob()"}, "S1C00");
	}

	/**
	 * Returns the value of a column in the current row as a clob. 
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	public synchronized Clob getClob(String columnName) throws SQLException {
		// The name is not resolved before throwing. getCharacterStream(String) reads the same
		// column as text.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getClob()"}, "S1C00");
	}

	/**
	 * Returns the value of a column in the current row as an array.
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 * @param columnName
	 *            the SQL name of the column
	 * @exception SQLException
	 *                if a database access error occurs
	 */

	public synchronized Array getArray(String columnName) throws SQLException {
		// The name is not resolved before throwing.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getArray()"}, "S1C00");
	}

	/**
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 */
	public synchronized java.sql.Date getDate(int columnIndex, Calendar cal)
			throws SQLException {
		// The Calendar overloads all throw, even when cal is null. Any Calendar-free variants are
		// defined elsewhere, not in this class.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getDate()"}, "S1C00");
	}

	/**
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 */
	public synchronized java.sql.Date getDate(String columnName, Calendar cal)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getDate()"}, "S1C00");
	}

	/**
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 */
	public synchronized java.sql.Time getTime(int columnIndex, Calendar cal)
			throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getTime()"}, "S1C00");
	}

	/**
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 */
	public synchronized java.sql.Time getTime(String columnName, Calendar cal)
			throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getTime()"}, "S1C00");
	}

	/**
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 */
	public synchronized java.sql.Timestamp getTimestamp(int columnIndex,
			Calendar cal) throws SQLException {
		// Throws on every call.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getTimestamp()"}, "S1C00");
	}

	/**
	 * Not Supported for this Type of Resultset
	 * ResultSet type = TYPE_FORWARD_ONLY
	 * 
	 */
	public synchronized java.sql.Timestamp getTimestamp(String columnName,
			Calendar cal) throws SQLException {
		// Throws without resolving the name.
		throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getTimestamp()"}, "S1C00");
	}

    public java.net.URL getURL(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getURL()"}, "S1C00");
    }

    public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getURL()"}, "S1C00");
    }

    public void updateRef(int a0, java.sql.Ref a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRef()"}, "S1C00");
    }

    public void updateRef(java.lang.String a0, java.sql.Ref a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRef()"}, "S1C00");
    }

    public void updateBlob(int a0, java.sql.Blob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateClob(int a0, java.sql.Clob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateArray(int a0, java.sql.Array a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateArray()"}, "S1C00");
    }

    public void updateArray(java.lang.String a0, java.sql.Array a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateArray()"}, "S1C00");
    }

    public java.sql.RowId getRowId(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowId()"}, "S1C00");
    }

    public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowId()"}, "S1C00");
    }

    public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRowId()"}, "S1C00");
    }

    public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRowId()"}, "S1C00");
    }

    public int getHoldability() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getHoldability()"}, "S1C00");
    }

    public boolean isClosed() throws java.sql.SQLException {
        return !m_bOpen;
    }

    public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNString()"}, "S1C00");
    }

    public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNString()"}, "S1C00");
    }

    public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public java.sql.NClob getNClob(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNClob()"}, "S1C00");
    }

    public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNClob()"}, "S1C00");
    }

    public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLXML()"}, "S1C00");
    }

    public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLXML()"}, "S1C00");
    }

    public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateSQLXML()"}, "S1C00");
    }

    public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateSQLXML()"}, "S1C00");
    }

    public java.lang.String getNString(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNString()"}, "S1C00");
    }

    public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNString()"}, "S1C00");
    }

    public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNCharacterStream()"}, "S1C00");
    }

    public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        Object o = getObject(a0);
        return (o == null) ? null : a1.cast(o);
    }

    public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        Object o = getObject(a0);
        return (o == null) ? null : a1.cast(o);
    }

    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        if (a0.isInstance(this))
            return a0.cast(this);
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"unwrap(" + a0.getName() + ")"}, "S1C00");
    }

    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        return a0.isInstance(this);
    }
}
