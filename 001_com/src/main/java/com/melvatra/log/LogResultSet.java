/*
 * Wraps a JDBC ResultSet so that each forwarded call is recorded through a Log object around the
 * real call. Most methods share one sequence on a fresh StringBuffer from logCall: each argument
 * is appended with logParam in declaration order, then preCallFlush runs, then the same method is
 * invoked on m_internal, and the result goes to logReturn. If the delegate throws an SQLException,
 * it is passed with the buffer to logReturnSQLExp, and whatever that returns is thrown. Both m_log
 * and m_internal are inherited from LogResultSetBase and used by every wrapper. The wrappers from
 * getRowId onward append no arguments and call logReturn without the result.
 */
package com.melvatra.log;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * The class is concrete but declares only part of the ResultSet interface. The remaining methods,
 * such as next, close and the plain single-argument getters like getString, must therefore be
 * implemented in LogResultSetBase or its supertypes. A change to the logging sequence here does
 * not reach those methods.
 */
public class LogResultSet extends LogResultSetBase implements ResultSet 
{
	/**
	 * Hands the wrapped result set and the log straight to LogResultSetBase and sets nothing
	 * itself. Every method below reads m_internal and m_log, which are declared there, so the
	 * wrapper works only once that superclass constructor has finished.
	 */
	public LogResultSet(ResultSet resultSet, Log log)
	{
		super(resultSet, log);
	}

	/**
	 * The first instance of the pattern most wrappers follow. The call record is opened against
	 * m_internal rather than this wrapper, so the log names the underlying result set as the
	 * target. After that the column index is appended, preCallFlush runs, and only then does the
	 * delegate read the column.
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException 
	{		
		// The buffer is created before the try block so that the catch clause can still reach it.
		// Every later step in this method appends to or finishes this same object, so one call
		// produces one record whether it returns or fails.
		StringBuffer toLog = m_log.logCall(this.m_internal, "getCharacterStream");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			// preCallFlush sits after all logParam calls and before the delegate call. It
			// therefore sees the complete argument list, and it has already run if the delegate
			// then blocks or throws.
			m_log.preCallFlush(toLog);
			// The Reader comes from the delegate and is returned without a wrapper, so later reads
			// from it do not pass through this class or its log.
			Reader retVal = m_internal.getCharacterStream(columnIndex);
			// logReturn is reached only when the delegate returns normally. On an SQLException,
			// control jumps from the delegate line straight to the catch clause and this step is
			// skipped.
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			// Only SQLException is caught here. logReturnSQLExp gets the same buffer and the
			// exception, and the throw uses its return value, so the caller receives whatever that
			// method hands back. A runtime exception from the delegate passes through without
			// reaching this clause.
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This follows the same sequence as the index overload, but the argument is logged under the
	 * label columnName. The record therefore shows which overload was used: getCharacterStream(3)
	 * logs columnIndex with 3, while a call by label logs the label text under columnName.
	 */
	public Reader getCharacterStream(String columnName) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getCharacterStream");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.preCallFlush(toLog);
			Reader retVal = m_internal.getCharacterStream(columnName);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The BigDecimal the delegate returns is passed to logReturn and then returned. For a SQL NULL
	 * column, JDBC has the delegate return null, and that null is what gets logged and handed
	 * back.
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getBigDecimal");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.preCallFlush(toLog);
			BigDecimal retVal = m_internal.getBigDecimal(columnIndex);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The column label is forwarded unchanged, so any case-insensitive matching of labels is left
	 * to the delegate. An unknown label makes the delegate throw, which ends in logReturnSQLExp.
	 */
	public BigDecimal getBigDecimal(String columnName) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getBigDecimal");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.preCallFlush(toLog);
			BigDecimal retVal = m_internal.getBigDecimal(columnName);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * Cursor-position queries take no arguments, so the record holds only the call name when
	 * preCallFlush runs. Under JDBC, isBeforeFirst is false for a result set with no rows, so a
	 * logged false does not by itself mean the cursor has moved.
	 */
	public boolean isBeforeFirst() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "isBeforeFirst");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.isBeforeFirst();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * As with isBeforeFirst, JDBC defines this as false when the result set has no rows. A logged
	 * false after the cursor has already been advanced past an empty result still does not mean
	 * rows remain.
	 */
	public boolean isAfterLast() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "isAfterLast");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.isAfterLast();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The boolean result is logged before it is returned, so the record shows whether the cursor
	 * sat on the first row at the moment of the call.
	 */
	public boolean isFirst() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "isFirst");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.isFirst();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The delegate may need to look ahead to tell whether another row follows. That look-ahead
	 * happens inside the delegate call, after preCallFlush has already run for this record.
	 */
	public boolean isLast() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "isLast");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.isLast();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * Void delegate methods use the one-argument logReturn because there is no value to record. On
	 * a forward-only result set JDBC has the delegate throw SQLException, which then goes to
	 * logReturnSQLExp.
	 */
	public void beforeFirst() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "beforeFirst");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.beforeFirst();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This moves the cursor past the last row. The delegate's answer to isAfterLast afterwards
	 * depends on whether any rows exist.
	 */
	public void afterLast() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "afterLast");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.afterLast();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * JDBC has first return false when there are no rows. The logged boolean therefore tells an
	 * empty result apart from a successful move to row 1.
	 */
	public boolean first() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "first");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.first();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The returned boolean is false for an empty result set, matching first. On a forward-only
	 * result set the delegate throws instead.
	 */
	public boolean last() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "last");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.last();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The delegate reports 0 when there is no current row, for example before the first row or
	 * after the last. That 0 is logged and returned unchanged, so a 0 in the log is not a row
	 * number.
	 */
	public int getRow() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getRow");
		try
		{			
			m_log.preCallFlush(toLog);
			int retVal = m_internal.getRow();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The row argument is logged before the move. JDBC allows it to be negative, counting from the
	 * end: absolute(1) targets the first row, absolute(-1) the last, and absolute(0) places the
	 * cursor before the first row and returns false.
	 */
	public boolean absolute(int row) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "absolute");
		try
		{			
			m_log.logParam(toLog, "row", row);
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.absolute(row);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * rows counts from the current position. relative(0) leaves the cursor where it is, and
	 * relative(-2) on row 5 moves to row 3. The delegate's boolean says whether the cursor landed
	 * on a row, and that boolean is logged.
	 */
	public boolean relative(int rows) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "relative");
		try
		{			
			m_log.logParam(toLog, "rows", rows);
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.relative(rows);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This is the backward counterpart of next, which is not declared in this class. It returns
	 * false once the cursor moves before the first row.
	 */
	public boolean previous() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "previous");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.previous();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * direction should be one of ResultSet.FETCH_FORWARD, FETCH_REVERSE or FETCH_UNKNOWN. It is
	 * passed to logParam as a plain int, and the delegate validates it by throwing SQLException
	 * for other values.
	 */
	public void setFetchDirection(int direction) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "setFetchDirection");
		try
		{			
			m_log.logParam(toLog, "direction", direction);
			m_log.preCallFlush(toLog);
			m_internal.setFetchDirection(direction);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This returns the delegate's current direction hint as an int, logged and returned unchanged.
	 * It reflects any earlier setFetchDirection made through this wrapper.
	 */
	public int getFetchDirection() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getFetchDirection");
		try
		{			
			m_log.preCallFlush(toLog);
			int retVal = m_internal.getFetchDirection();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * rows is only a hint to the driver, and JDBC treats 0 as leaving the choice to the driver. A
	 * negative value makes the delegate throw, and that SQLException is logged through
	 * logReturnSQLExp.
	 */
	public void setFetchSize(int rows) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "setFetchSize");
		try
		{			
			m_log.logParam(toLog, "rows", rows);
			m_log.preCallFlush(toLog);
			m_internal.setFetchSize(rows);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This reports the delegate's fetch size. It may differ from a value passed to setFetchSize,
	 * because the driver is free to adjust the hint.
	 */
	public int getFetchSize() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getFetchSize");
		try
		{			
			m_log.preCallFlush(toLog);
			int retVal = m_internal.getFetchSize();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The int is the delegate's scroll type, such as ResultSet.TYPE_FORWARD_ONLY. The cursor
	 * methods above succeed or throw based on it, because this class forwards every move without
	 * checking the type itself.
	 */
	public int getType() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getType");
		try
		{			
			m_log.preCallFlush(toLog);
			int retVal = m_internal.getType();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * A result set reporting CONCUR_READ_ONLY rejects the update methods below. Those rejections
	 * come back as SQLExceptions from the delegate and are logged through logReturnSQLExp.
	 */
	public int getConcurrency() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getConcurrency");
		try
		{			
			m_log.preCallFlush(toLog);
			int retVal = m_internal.getConcurrency();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The answer depends on the driver's ability to detect updates. The logged boolean is simply
	 * the delegate's report for the current row.
	 */
	public boolean rowUpdated() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "rowUpdated");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.rowUpdated();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This reports whether the current row was inserted. The delegate's answer is logged and
	 * returned unchanged.
	 */
	public boolean rowInserted() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "rowInserted");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.rowInserted();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * A deleted row may either stay visible with this returning true or disappear, depending on
	 * the driver. This class only records the delegate's answer.
	 */
	public boolean rowDeleted() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "rowDeleted");
		try
		{			
			m_log.preCallFlush(toLog);
			boolean retVal = m_internal.rowDeleted();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * Update methods change only the delegate's buffered copy of the current row or of the insert
	 * row. Nothing reaches the database until updateRow or insertRow, both wrapped further down.
	 */
	public void updateNull(int columnIndex) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateNull");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.preCallFlush(toLog);
			m_internal.updateNull(columnIndex);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * Arguments are logged in call order, column first and value second. For example,
	 * updateBoolean(4, true) appends columnIndex 4 and then x true before preCallFlush runs.
	 */
	public void updateBoolean(int columnIndex, boolean x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateBoolean");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateBoolean(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This uses the same column-then-value order as updateBoolean. The byte is forwarded unchanged
	 * after being logged.
	 */
	public void updateByte(int columnIndex, byte x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateByte");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateByte(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateShort(int columnIndex, short x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateShort");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateShort(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This class does no range or type check. A column that cannot hold an int makes the delegate
	 * throw, and that failure ends in logReturnSQLExp.
	 */
	public void updateInt(int columnIndex, int x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateInt");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateInt(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateLong(int columnIndex, long x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateLong");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateLong(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The float is logged and forwarded as given. Any rounding into the column's SQL type happens
	 * in the delegate.
	 */
	public void updateFloat(int columnIndex, float x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateFloat");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateFloat(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateDouble(int columnIndex, double x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateDouble");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateDouble(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * No null check happens here. A null x is handed to logParam and then to the delegate as is.
	 */
	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateBigDecimal");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateBigDecimal(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The string passes to logParam and the delegate unmodified. An empty string and null are both
	 * forwarded without any special handling here.
	 */
	public void updateString(int columnIndex, String x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateString");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateString(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The array reference itself goes to logParam and then to the delegate. This method neither
	 * copies it nor checks its length.
	 */
	public void updateBytes(int columnIndex, byte[] x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateBytes");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateBytes(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The java.sql.Date is logged and forwarded as given. Conversion to the column type is left to
	 * the delegate.
	 */
	public void updateDate(int columnIndex, Date x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateDate");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateDate(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateTime(int columnIndex, Time x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateTime");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateTime(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * Unlike the Calendar getters further down, no calendar is involved. The delegate applies its
	 * own default zone handling to the Timestamp.
	 */
	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateTimestamp");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateTimestamp(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The stream is logged as an object reference, and this method does not read it. The delegate
	 * reads length bytes from it, so a length of 100 means 100 bytes are taken from x.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x, int length)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateAsciiStream");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.logParam(toLog, "length", length);
			m_log.preCallFlush(toLog);
			m_internal.updateAsciiStream(columnIndex, x, length);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This follows the same pattern as updateAsciiStream. The delegate reads exactly length bytes
	 * of raw binary data from x.
	 */
	public void updateBinaryStream(int columnIndex, InputStream x, int length)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateBinaryStream");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.logParam(toLog, "length", length);
			m_log.preCallFlush(toLog);
			m_internal.updateBinaryStream(columnIndex, x, length);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * Here length counts characters read from the Reader, not bytes. For example, a length of 10
	 * reads 10 characters regardless of their encoded size.
	 */
	public void updateCharacterStream(int columnIndex, Reader x, int length)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateCharacterStream");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.logParam(toLog, "length", length);
			m_log.preCallFlush(toLog);
			m_internal.updateCharacterStream(columnIndex, x, length);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * scale is logged after x. For DECIMAL and NUMERIC values it is the number of digits after the
	 * decimal point, so x = 3.14159 with scale 2 asks the delegate for two fractional digits.
	 */
	public void updateObject(int columnIndex, Object x, int scale)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateObject");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.logParam(toLog, "scale", scale);
			m_log.preCallFlush(toLog);
			m_internal.updateObject(columnIndex, x, scale);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * Without a scale, the delegate chooses the SQL type mapping from the runtime class of x. This
	 * method only logs and forwards it.
	 */
	public void updateObject(int columnIndex, Object x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateObject");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateObject(columnIndex, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The following overloads address columns by label instead of index. The delegate resolves the
	 * label, and an unknown one raises an SQLException that is logged through logReturnSQLExp.
	 */
	public void updateNull(String columnName) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateNull");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.preCallFlush(toLog);
			m_internal.updateNull(columnName);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The record shows columnName followed by x. For example, updateBoolean with a label and false
	 * logs the label text and then false.
	 */
	public void updateBoolean(String columnName, boolean x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateBoolean");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateBoolean(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateByte(String columnName, byte x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateByte");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateByte(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateShort(String columnName, short x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateShort");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateShort(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This mirrors updateInt(int, int). Only the first argument differs, and it is logged under a
	 * different label.
	 */
	public void updateInt(String columnName, int x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateInt");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateInt(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateLong(String columnName, long x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateLong");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateLong(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateFloat(String columnName, float x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateFloat");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateFloat(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateDouble(String columnName, double x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateDouble");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateDouble(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * As in the index overload, a null x is logged and forwarded without any check here.
	 */
	public void updateBigDecimal(String columnName, BigDecimal x)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateBigDecimal");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateBigDecimal(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateString(String columnName, String x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateString");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateString(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The array is forwarded by reference after logging, exactly as in the index-based
	 * updateBytes.
	 */
	public void updateBytes(String columnName, byte[] x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateBytes");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateBytes(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateDate(String columnName, Date x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateDate");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateDate(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateTime(String columnName, Time x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateTime");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateTime(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The timestamp is logged under x and forwarded. The label argument comes first in both the
	 * log and the delegate call.
	 */
	public void updateTimestamp(String columnName, Timestamp x)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateTimestamp");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateTimestamp(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The delegate reads length bytes from x. This method neither reads nor resets the stream.
	 */
	public void updateAsciiStream(String columnName, InputStream x, int length)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateAsciiStream");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.logParam(toLog, "length", length);
			m_log.preCallFlush(toLog);
			m_internal.updateAsciiStream(columnName, x, length);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateBinaryStream(String columnName, InputStream x, int length)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateBinaryStream");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.logParam(toLog, "length", length);
			m_log.preCallFlush(toLog);
			m_internal.updateBinaryStream(columnName, x, length);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * Unlike its neighbours, the stream parameter here is named reader and is logged under that
	 * label. A search of the log for x will not match this call's stream argument.
	 */
	public void updateCharacterStream(String columnName, Reader reader,
			int length) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateCharacterStream");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "reader", reader);
			m_log.logParam(toLog, "length", length);
			m_log.preCallFlush(toLog);
			m_internal.updateCharacterStream(columnName, reader, length);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * scale means the same as in the index overload and is logged last, after columnName and x.
	 */
	public void updateObject(String columnName, Object x, int scale)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateObject");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.logParam(toLog, "scale", scale);
			m_log.preCallFlush(toLog);
			m_internal.updateObject(columnName, x, scale);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public void updateObject(String columnName, Object x) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateObject");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "x", x);
			m_log.preCallFlush(toLog);
			m_internal.updateObject(columnName, x);
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This writes the delegate's insert row to the database. JDBC requires the cursor to be on the
	 * insert row, reached through moveToInsertRow, so otherwise the delegate throws and the
	 * failure is logged.
	 */
	public void insertRow() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "insertRow");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.insertRow();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This sends the column changes made through the update methods above to the database. Calling
	 * it while on the insert row makes the delegate throw.
	 */
	public void updateRow() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "updateRow");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.updateRow();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This removes the current row from both the result set and the database. It is not allowed on
	 * the insert row, where the delegate throws.
	 */
	public void deleteRow() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "deleteRow");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.deleteRow();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This rereads the current row from the database. Under JDBC, pending update values that were
	 * not yet sent with updateRow are lost.
	 */
	public void refreshRow() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "refreshRow");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.refreshRow();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This drops pending update values. It has an effect only if called before updateRow for the
	 * same row.
	 */
	public void cancelRowUpdates() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "cancelRowUpdates");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.cancelRowUpdates();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The delegate remembers the current cursor position so that moveToCurrentRow can return to it
	 * later.
	 */
	public void moveToInsertRow() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "moveToInsertRow");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.moveToInsertRow();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This is meaningful only after moveToInsertRow. Otherwise JDBC defines it as having no
	 * effect.
	 */
	public void moveToCurrentRow() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "moveToCurrentRow");
		try
		{			
			m_log.preCallFlush(toLog);
			m_internal.moveToCurrentRow();
			m_log.logReturn(toLog);
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The Statement belongs to the delegate and is returned as is, so calls on it bypass this
	 * wrapper. JDBC allows null here for result sets not produced by a Statement, and that null is
	 * logged and returned.
	 */
	public Statement getStatement() throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getStatement");
		try
		{			
			m_log.preCallFlush(toLog);
			Statement retVal = m_internal.getStatement();
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The column index parameter is named i and logged under that label rather than columnIndex.
	 * The type map is logged as a single object and forwarded unchanged.
	 */
	public Object getObject(int i, Map map) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getObject");
		try
		{			
			m_log.logParam(toLog, "i", i);
			m_log.logParam(toLog, "map", map);
			m_log.preCallFlush(toLog);
			Object retVal = m_internal.getObject(i, map);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The Ref is returned directly from the delegate. Any later use of it is not logged by this
	 * class.
	 */
	public Ref getRef(int i) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getRef");
		try
		{			
			m_log.logParam(toLog, "i", i);
			m_log.preCallFlush(toLog);
			Ref retVal = m_internal.getRef(i);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The Blob is the delegate's own object. Reading its bytes later goes straight to the driver
	 * and bypasses this log.
	 */
	public Blob getBlob(int i) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getBlob");
		try
		{			
			m_log.logParam(toLog, "i", i);
			m_log.preCallFlush(toLog);
			Blob retVal = m_internal.getBlob(i);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * As with getBlob, the Clob is returned without a wrapper after logReturn has recorded it.
	 */
	public Clob getClob(int i) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getClob");
		try
		{			
			m_log.logParam(toLog, "i", i);
			m_log.preCallFlush(toLog);
			Clob retVal = m_internal.getClob(i);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The Array is returned as is. Its getArray or getResultSet calls are not logged here.
	 */
	public Array getArray(int i) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getArray");
		try
		{			
			m_log.logParam(toLog, "i", i);
			m_log.preCallFlush(toLog);
			Array retVal = m_internal.getArray(i);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This is the label form of getObject with a type map. The label is logged as colName and the
	 * map follows it.
	 */
	public Object getObject(String colName, Map map) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getObject");
		try
		{			
			m_log.logParam(toLog, "colName", colName);
			m_log.logParam(toLog, "map", map);
			m_log.preCallFlush(toLog);
			Object retVal = m_internal.getObject(colName, map);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This uses the same label-based lookup as the other colName overloads. The Ref comes back
	 * from the delegate without a wrapper.
	 */
	public Ref getRef(String colName) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getRef");
		try
		{			
			m_log.logParam(toLog, "colName", colName);
			m_log.preCallFlush(toLog);
			Ref retVal = m_internal.getRef(colName);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public Blob getBlob(String colName) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getBlob");
		try
		{			
			m_log.logParam(toLog, "colName", colName);
			m_log.preCallFlush(toLog);
			Blob retVal = m_internal.getBlob(colName);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public Clob getClob(String colName) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getClob");
		try
		{			
			m_log.logParam(toLog, "colName", colName);
			m_log.preCallFlush(toLog);
			Clob retVal = m_internal.getClob(colName);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public Array getArray(String colName) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getArray");
		try
		{			
			m_log.logParam(toLog, "colName", colName);
			m_log.preCallFlush(toLog);
			Array retVal = m_internal.getArray(colName);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * cal is logged after the index. The delegate uses it to build the date when the database
	 * stores no time zone, so different calendars can yield different Date values from the same
	 * column.
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getDate");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "cal", cal);
			m_log.preCallFlush(toLog);
			Date retVal = m_internal.getDate(columnIndex, cal);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This has the same calendar behaviour as the index overload, with the column chosen by label.
	 */
	public Date getDate(String columnName, Calendar cal) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getDate");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "cal", cal);
			m_log.preCallFlush(toLog);
			Date retVal = m_internal.getDate(columnName, cal);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * cal affects how the delegate interprets the stored time. It is logged so that two calls with
	 * different zones can be told apart.
	 */
	public Time getTime(int columnIndex, Calendar cal) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getTime");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "cal", cal);
			m_log.preCallFlush(toLog);
			Time retVal = m_internal.getTime(columnIndex, cal);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	public Time getTime(String columnName, Calendar cal) throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getTime");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "cal", cal);
			m_log.preCallFlush(toLog);
			Time retVal = m_internal.getTime(columnName, cal);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * The calendar is logged next to the index and passed through unchanged, and the delegate
	 * builds the Timestamp from it.
	 */
	public Timestamp getTimestamp(int columnIndex, Calendar cal)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getTimestamp");
		try
		{			
			m_log.logParam(toLog, "columnIndex", columnIndex);
			m_log.logParam(toLog, "cal", cal);
			m_log.preCallFlush(toLog);
			Timestamp retVal = m_internal.getTimestamp(columnIndex, cal);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	/**
	 * This is the label form of the calendar-aware timestamp getter, following the same logging
	 * order.
	 */
	public Timestamp getTimestamp(String columnName, Calendar cal)
			throws SQLException 
	{
		StringBuffer toLog = m_log.logCall(this.m_internal, "getTimestamp");
		try
		{			
			m_log.logParam(toLog, "columnName", columnName);
			m_log.logParam(toLog, "cal", cal);
			m_log.preCallFlush(toLog);
			Timestamp retVal = m_internal.getTimestamp(columnName, cal);
			m_log.logReturn(toLog, retVal);
			
			return retVal;
		}
		catch(SQLException e)
		{
			throw m_log.logReturnSQLExp(toLog, e);
		}
	}

	// Not forwarded to the wrapped result set; always returns null.
	public URL getURL(int columnIndex) throws SQLException {
		return null;
	}

	// Not forwarded to the wrapped result set; always returns null.
	public URL getURL(String columnName) throws SQLException {
		return null;
	}

	// The following update methods are not forwarded and do nothing.
	public void updateRef(int columnIndex, Ref x) throws SQLException 
	{
	}

	public void updateRef(String columnName, Ref x) throws SQLException 
	{
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException 
	{
	}

	public void updateBlob(String columnName, Blob x) throws SQLException 
	{
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException 
	{
	}

	public void updateClob(String columnName, Clob x) throws SQLException 
	{
	}

	public void updateArray(int columnIndex, Array x) throws SQLException 
	{
	}

	public void updateArray(String columnName, Array x) throws SQLException 
	{
	}

    /**
     * From here on the wrappers follow a shorter sequence. There are no logParam calls, so the
     * record holds only the method name, and logReturn receives the buffer without the result,
     * although r is still returned unchanged.
     */
    public java.sql.RowId getRowId(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getRowId");
        try {
            m_log.preCallFlush(b);
            java.sql.RowId r = m_internal.getRowId(a0);
            // Only the buffer goes to logReturn, so the RowId value never appears in this record.
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            // Failures are handled as in the earlier wrappers. The same buffer and the exception
            // go to logReturnSQLExp, and its result is thrown.
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Because the label a0 is not logged, the record does not show which column was read.
     */
    public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getRowId");
        try {
            m_log.preCallFlush(b);
            java.sql.RowId r = m_internal.getRowId(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * a0 and a1 are forwarded but not logged, so the record cannot show which column was updated
     * or with what value.
     */
    public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateRowId");
        try {
            m_log.preCallFlush(b);
            m_internal.updateRowId(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateRowId");
        try {
            m_log.preCallFlush(b);
            m_internal.updateRowId(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The delegate returns ResultSet.HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT. The
     * value is returned but not passed to logReturn.
     */
    public int getHoldability() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getHoldability");
        try {
            m_log.preCallFlush(b);
            int r = m_internal.getHoldability();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This class declares no fields of its own, so the answer comes only from m_internal. It is
     * returned without being recorded.
     */
    public boolean isClosed() throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "isClosed");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.isClosed();
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The national-character string is forwarded without logging either argument.
     */
    public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNString");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNString(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNString");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNString(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This overload takes an NClob object and is forwarded to the delegate. Neither argument is
     * recorded.
     */
    public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The NClob is returned from the delegate without a wrapper. Reading it later bypasses this
     * log.
     */
    public java.sql.NClob getNClob(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNClob");
        try {
            m_log.preCallFlush(b);
            java.sql.NClob r = m_internal.getNClob(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNClob");
        try {
            m_log.preCallFlush(b);
            java.sql.NClob r = m_internal.getNClob(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The SQLXML object is handed back as the delegate produced it, and its content is not logged.
     */
    public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSQLXML");
        try {
            m_log.preCallFlush(b);
            java.sql.SQLXML r = m_internal.getSQLXML(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getSQLXML");
        try {
            m_log.preCallFlush(b);
            java.sql.SQLXML r = m_internal.getSQLXML(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The column index and the SQLXML value reach the delegate but not the log.
     */
    public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateSQLXML");
        try {
            m_log.preCallFlush(b);
            m_internal.updateSQLXML(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateSQLXML");
        try {
            m_log.preCallFlush(b);
            m_internal.updateSQLXML(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * JDBC has the delegate return null for a SQL NULL column. Because the value is not logged, a
     * null result and a non-null result produce the same record here.
     */
    public java.lang.String getNString(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNString");
        try {
            m_log.preCallFlush(b);
            java.lang.String r = m_internal.getNString(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNString");
        try {
            m_log.preCallFlush(b);
            java.lang.String r = m_internal.getNString(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The Reader is returned without a wrapper, so later reads are not recorded.
     */
    public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNCharacterStream");
        try {
            m_log.preCallFlush(b);
            java.io.Reader r = m_internal.getNCharacterStream(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getNCharacterStream");
        try {
            m_log.preCallFlush(b);
            java.io.Reader r = m_internal.getNCharacterStream(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The long length overloads count characters and accept values above Integer.MAX_VALUE, which
     * the int-length overloads earlier cannot express. For example, a length of 3000000000 is
     * valid here.
     */
    public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNCharacterStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNCharacterStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * a2 is a byte count of type long and is forwarded without logging. The delegate reads that
     * many bytes from a1.
     */
    public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateAsciiStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateAsciiStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This works like the int-length updateBinaryStream, except that the length is a long and is
     * not logged.
     */
    public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateBinaryStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateBinaryStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The length is in characters. None of the three arguments is recorded.
     */
    public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateCharacterStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateAsciiStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateAsciiStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateBinaryStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateBinaryStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateCharacterStream(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This fills a BLOB column from a stream, and the delegate reads a2 bytes from a1. This method
     * does not read the stream.
     */
    public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateBlob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateBlob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateBlob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateBlob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This fills a CLOB column from a Reader using a2 characters, with nothing beyond the method
     * name logged.
     */
    public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateClob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateClob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This is the national-character counterpart of updateClob with a length. It is forwarded
     * without logging its arguments.
     */
    public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNClob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNClob(a0, a1, a2);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * Without a length, the delegate reads the Reader until end of stream.
     */
    public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNCharacterStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNCharacterStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * As with the other length-less stream overloads, the delegate consumes a1 to its end.
     */
    public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateAsciiStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateAsciiStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateBinaryStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateBinaryStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The Reader is read to its end by the delegate. Nothing about its size is recorded.
     */
    public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateCharacterStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateAsciiStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateAsciiStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateBinaryStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateBinaryStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateCharacterStream");
        try {
            m_log.preCallFlush(b);
            m_internal.updateCharacterStream(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The delegate reads the whole stream into the BLOB column, since no byte count is supplied.
     */
    public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateBlob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateBlob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateBlob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateBlob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The delegate reads the whole Reader into the CLOB column, since no character count is given.
     */
    public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The whole Reader goes into the NCLOB column. Only the method name reaches the log.
     */
    public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "updateNClob");
        try {
            m_log.preCallFlush(b);
            m_internal.updateNClob(a0, a1);
            m_log.logReturn(b);
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * The type parameter flows from a1 through to the delegate, so r is already of type T and
     * needs no cast here. If the column cannot be converted to that class, the delegate throws
     * SQLException.
     */
    public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getObject");
        try {
            m_log.preCallFlush(b);
            T r = m_internal.getObject(a0, a1);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This is the label form of the typed getObject. Neither the label nor the requested class is
     * logged.
     */
    public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "getObject");
        try {
            m_log.preCallFlush(b);
            T r = m_internal.getObject(a0, a1);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This asks the delegate rather than this wrapper, so the answer concerns only what m_internal
     * wraps. Nothing here checks whether this LogResultSet itself implements a0.
     */
    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "unwrap");
        try {
            m_log.preCallFlush(b);
            T r = m_internal.unwrap(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }

    /**
     * This likewise consults only m_internal. It does not return true just because a0 is
     * assignable from this class.
     */
    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        StringBuffer b = m_log.logCall(m_internal, "isWrapperFor");
        try {
            m_log.preCallFlush(b);
            boolean r = m_internal.isWrapperFor(a0);
            m_log.logReturn(b);
            return r;
        } catch (java.sql.SQLException e) {
            throw m_log.logReturnSQLExp(b, e);
        }
    }
}
