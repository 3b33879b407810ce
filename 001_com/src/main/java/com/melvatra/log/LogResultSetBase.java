/*
 * Wraps a JDBC ResultSet so that every forwarded call is recorded through a Log. Each public
 * method follows one sequence: logCall opens a StringBuffer entry for the wrapped object and
 * method name, logParam appends each argument, and preCallFlush runs just before the delegate is
 * invoked. After the call, logReturn records the result; if an SQLException is raised,
 * logReturnSQLExp receives it and whatever it returns is rethrown. Both fields are assigned in the
 * constructor and read by every method. Metadata from getMetaData and ResultSet values from
 * getObject(String) are wrapped with the same Log, so calls on them are recorded too.
 */
package com.melvatra.log;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Declares no interface itself; its public methods have the same signatures as the matching
 * ResultSet methods and forward to them one to one.
 */
public class LogResultSetBase {
	/**
	 * The delegate that receives every call; it is also passed to logCall with the method name at
	 * the start of every entry.
	 */
	protected ResultSet m_internal;
	/**
	 * Handed on to every wrapper this class creates (LogResultSetMetaData, LogResultSet), so their
	 * entries go to the same Log instance.
	 */
	protected Log m_log;

	/**
	 * Neither argument is checked here; a null log fails only when the first method reaches
	 * logCall.
	 */
	public LogResultSetBase(ResultSet rs, Log log) {
		m_internal = rs;
		m_log = log;
	}

	/**
	 * logCall sits outside the try, so a failure there is never passed to logReturnSQLExp; only an
	 * SQLException raised inside the try is routed through it, and unchecked exceptions propagate
	 * with no closing entry.
	 */
	public boolean next() throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "next");
		try {
			// Every method calls preCallFlush after all of its parameters are appended and before
			// the delegate call; new methods must keep that order so arguments are in the buffer
			// when it runs.
			m_log.preCallFlush(sb);
			boolean ret = m_internal.next();
			// The value is logged before it is handed back, so the entry records exactly what the
			// caller receives.
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			// The caller sees the exception returned by logReturnSQLExp, which need not be the
			// same object as e.
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Void calls use the one-argument logReturn, which takes only the buffer.
	 */
	public void close() throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "close");
		try {
			m_log.preCallFlush(sb);
			m_internal.close();
			m_log.logReturn(sb);
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Reports on the column read by the previous getter; every getter forwards to the same
	 * m_internal, so this pairing holds through the wrapper.
	 */
	public boolean wasNull() throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "wasNull");
		try {
			m_log.preCallFlush(sb);
			boolean ret = m_internal.wasNull();
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Index-based getters log their argument as columnIndex, while the name-based overloads
	 * further down log columnName; both overloads share one method name in logCall, so the
	 * parameter label is what tells them apart in the log.
	 */
	public String getString(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getString");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			String ret = m_internal.getString(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public boolean getBoolean(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getBoolean");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			boolean ret = m_internal.getBoolean(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public byte getByte(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getByte");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			byte ret = m_internal.getByte(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public short getShort(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getShort");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			short ret = m_internal.getShort(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * A SQL NULL comes back as whatever the driver returns for int, typically 0, and is logged as
	 * such; wasNull distinguishes it.
	 */
	public int getInt(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getInt");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			int ret = m_internal.getInt(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public long getLong(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getLong");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			long ret = m_internal.getLong(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public float getFloat(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getFloat");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			float ret = m_internal.getFloat(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Same sequence as the other primitive getters; logReturn receives the double directly, and
	 * how it is formatted is left to Log.
	 */
	public double getDouble(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getDouble");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			double ret = m_internal.getDouble(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Both arguments are appended in declaration order, columnIndex then scale, so the entry for
	 * columnIndex 3 and scale 2 lists columnIndex before scale.
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale)
			throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getBigDecimal");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.logParam(sb, "scale", scale);
			m_log.preCallFlush(sb);
			BigDecimal ret = m_internal.getBigDecimal(columnIndex, scale);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * The array reaches logReturn by reference and the same array is returned to the caller.
	 */
	public byte[] getBytes(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getBytes");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			byte[] ret = m_internal.getBytes(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * The date object from the driver is logged and returned unchanged.
	 */
	public java.sql.Date getDate(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getDate");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			java.sql.Date ret = m_internal.getDate(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public java.sql.Time getTime(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getTime");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			java.sql.Time ret = m_internal.getTime(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public java.sql.Timestamp getTimestamp(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getTimestamp");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			java.sql.Timestamp ret = m_internal.getTimestamp(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * The stream is returned unwrapped, so later reads from it produce no log entries; logReturn
	 * sees it before any bytes are consumed.
	 */
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getAsciiStream");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			InputStream ret = m_internal.getAsciiStream(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getUnicodeStream");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			InputStream ret = m_internal.getUnicodeStream(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getBinaryStream");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			InputStream ret = m_internal.getBinaryStream(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Name-based getters mirror the index-based ones above; the name string goes to the delegate
	 * exactly as given.
	 */
	public String getString(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getString");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			String ret = m_internal.getString(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public boolean getBoolean(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getBoolean");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			boolean ret = m_internal.getBoolean(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public byte getByte(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getByte");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			byte ret = m_internal.getByte(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public short getShort(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getShort");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			short ret = m_internal.getShort(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * A lookup failure for an unknown name surfaces as the driver's SQLException and is routed
	 * through logReturnSQLExp like any other.
	 */
	public int getInt(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getInt");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			int ret = m_internal.getInt(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public long getLong(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getLong");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			long ret = m_internal.getLong(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public float getFloat(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getFloat");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			float ret = m_internal.getFloat(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public double getDouble(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getDouble");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			double ret = m_internal.getDouble(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Logs columnName then scale, matching the order used by the index overload.
	 */
	public BigDecimal getBigDecimal(String columnName, int scale)
			throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getBigDecimal");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.logParam(sb, "scale", scale);
			m_log.preCallFlush(sb);
			BigDecimal ret = m_internal.getBigDecimal(columnName, scale);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public byte[] getBytes(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getBytes");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			byte[] ret = m_internal.getBytes(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public java.sql.Date getDate(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getDate");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			java.sql.Date ret = m_internal.getDate(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public java.sql.Time getTime(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getTime");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			java.sql.Time ret = m_internal.getTime(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public java.sql.Timestamp getTimestamp(String columnName)
			throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getTimestamp");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			java.sql.Timestamp ret = m_internal.getTimestamp(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * As with the index overload, the returned stream is not wrapped.
	 */
	public InputStream getAsciiStream(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getAsciiStream");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			InputStream ret = m_internal.getAsciiStream(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public InputStream getUnicodeStream(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getUnicodeStream");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			InputStream ret = m_internal.getUnicodeStream(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public InputStream getBinaryStream(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getBinaryStream");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			InputStream ret = m_internal.getBinaryStream(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * The warning chain from the driver is returned as-is, without wrapping.
	 */
	public SQLWarning getWarnings() throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getWarnings");
		try {
			m_log.preCallFlush(sb);
			SQLWarning ret = m_internal.getWarnings();
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Void call, so the entry is closed with the value-less logReturn.
	 */
	public void clearWarnings() throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "clearWarnings");
		try {
			m_log.preCallFlush(sb);
			m_internal.clearWarnings();
			m_log.logReturn(sb);
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public String getCursorName() throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getCursorName");
		try {
			m_log.preCallFlush(sb);
			String ret = m_internal.getCursorName();
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * Unlike most getters, the result is replaced by a logging wrapper before it is returned.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getMetaData");
		try {
			m_log.preCallFlush(sb);
			ResultSetMetaData ret = m_internal.getMetaData();
			m_log.logReturn(sb, ret);
			// logReturn has already seen the driver's own object, so the entry shows the unwrapped
			// metadata; a null result skips wrapping and is returned as null.
			if (ret != null)
				ret = new LogResultSetMetaData(ret, m_log);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * The driver's value is returned exactly as received; no instanceof check or wrapping happens
	 * in this overload.
	 */
	public Object getObject(int columnIndex) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getObject");
		try {
			m_log.logParam(sb, "columnIndex", columnIndex);
			m_log.preCallFlush(sb);
			Object ret = m_internal.getObject(columnIndex);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	public Object getObject(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "getObject");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			Object ret = m_internal.getObject(columnName);
			m_log.logReturn(sb, ret);
			// instanceof is false for null, so a null value passes through unchanged; only a value
			// that is itself a ResultSet is wrapped with the same Log.
			if (ret instanceof ResultSet)
				ret = new LogResultSet((ResultSet)ret, m_log);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}

	/**
	 * The entry is written under the name given in this logCall, which is what any search of the
	 * log must match.
	 */
	public int findColumn(String columnName) throws SQLException {
		StringBuffer sb = m_log.logCall(m_internal, "findColumnt");
		try {
			m_log.logParam(sb, "columnName", columnName);
			m_log.preCallFlush(sb);
			int ret = m_internal.findColumn(columnName);
			m_log.logReturn(sb, ret);
			return ret;
		} catch (SQLException e) {
			throw m_log.logReturnSQLExp(sb, e);
		}
	}
}
