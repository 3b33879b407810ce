/*
 * Wraps a JDBC ResultSetMetaData so that each metadata query is recorded through a Log around the
 * call to the wrapped object. Every method follows one sequence. logCall opens a StringBuffer for
 * the call, logParam adds the column argument when there is one, preCallFlush runs, the wrapped
 * method is called, and logReturn records the value before it is returned. The wrapped object and
 * the Log are fixed at construction and shared by all methods. A SQLException is handed to
 * logReturnSQLExp with the same buffer, and whatever that returns is thrown instead.
 */
package com.melvatra.log;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * This class is a complete wrapper for LogResultSetMetaData, wrapping the SQL
 * calls and logging them before throwing them further.
 */
public class LogResultSetMetaDataBase {
/**
 * The wrapped metadata object that answers every query; each result it gives is returned to the
 * caller unchanged.
 */
protected ResultSetMetaData m_internal;
/**
 * Log that builds the record for each call; set only in the constructor.
 */
protected Log m_log;

/**
 * Neither argument is checked. A null internal or log shows up only on the first call, as a
 * NullPointerException from logCall, which runs outside the try block and so is never routed
 * through logReturnSQLExp.
 */
public LogResultSetMetaDataBase(ResultSetMetaData internal, Log log) {
	m_internal = internal;
	m_log = log;
}

public int getColumnCount() throws SQLException {
	// The buffer from logCall carries the whole record for this one call and is passed to each
	// later Log method in a fixed order: parameters, preCallFlush, then the return value or the
	// exception.
	StringBuffer sb = m_log.logCall(m_internal, "getColumnCount");
	try  {
		// No parameter is logged because this query takes none; preCallFlush still runs before the
		// driver is called.
		m_log.preCallFlush(sb);
		int result = m_internal.getColumnCount();
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		// Only SQLException is routed through the Log; a runtime exception from the driver leaves
		// without a return or exception record.
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean isAutoIncrement(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isAutoIncrement");
	try  {
		// The column index is forwarded as given, with no range check. JDBC numbers columns from
		// 1, so column 0 or one past getColumnCount is left for the driver to reject, and any
		// SQLException it throws ends in the catch below.
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		boolean result = m_internal.isAutoIncrement(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean isCaseSensitive(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isCaseSensitive");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		boolean result = m_internal.isCaseSensitive(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean isSearchable(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isSearchable");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		boolean result = m_internal.isSearchable(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean isCurrency(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isCurrency");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		boolean result = m_internal.isCurrency(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

/**
 * Returns the driver's int code rather than a boolean: ResultSetMetaData.columnNoNulls,
 * columnNullable or columnNullableUnknown. That int is what gets logged.
 */
public int isNullable(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isNullable");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		int result = m_internal.isNullable(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean isSigned(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isSigned");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		boolean result = m_internal.isSigned(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public int getColumnDisplaySize(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getColumnDisplaySize");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		int result = m_internal.getColumnDisplaySize(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

/**
 * Label and name can differ when the query gives the column an alias. Both are passed straight
 * through, and a null String from the driver is handed to logReturn and returned as is.
 */
public String getColumnLabel(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getColumnLabel");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		String result = m_internal.getColumnLabel(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public String getColumnName(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getColumnName");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		String result = m_internal.getColumnName(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public String getSchemaName(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getSchemaName");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		String result = m_internal.getSchemaName(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

/**
 * For a column declared DECIMAL(10,2), a driver reports precision 10 here and scale 2 from
 * getScale. The wrapper only records and returns those numbers.
 */
public int getPrecision(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getPrecision");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		int result = m_internal.getPrecision(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public int getScale(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getScale");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		int result = m_internal.getScale(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public String getTableName(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getTableName");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		String result = m_internal.getTableName(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public String getCatalogName(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getCatalogName");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		String result = m_internal.getCatalogName(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

/**
 * Returns a java.sql.Types code such as Types.VARCHAR, while getColumnTypeName below returns the
 * database's own name for the type.
 */
public int getColumnType(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getColumnType");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		int result = m_internal.getColumnType(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public String getColumnTypeName(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getColumnTypeName");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		String result = m_internal.getColumnTypeName(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean isReadOnly(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isReadOnly");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		boolean result = m_internal.isReadOnly(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

/**
 * isWritable and isDefinitelyWritable are separate driver queries; the wrapper never derives one
 * from the other or from isReadOnly.
 */
public boolean isWritable(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isWritable");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		boolean result = m_internal.isWritable(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean isDefinitelyWritable(int column) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "isDefinitelyWritable");
	try  {
		m_log.logParam(sb, "column", column);
		m_log.preCallFlush(sb);
		boolean result = m_internal.isDefinitelyWritable(column);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}



}
