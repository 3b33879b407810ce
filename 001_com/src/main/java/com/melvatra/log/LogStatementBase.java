/*
 * Wraps a JDBC Statement so that each call is recorded through a Log around the call to the
 * wrapped statement. It uses the same per-call StringBuffer sequence of logCall, logParam,
 * preCallFlush, the wrapped call and logReturn. Methods that return a ResultSet wrap a non-null
 * one in a LogResultSet built on the same Log, so the caller never receives the driver's object. A
 * SQLException is passed to logReturnSQLExp, and the value it returns is thrown. The wrapped
 * statement and the Log are set once in the constructor and used by every method.
 */
package com.melvatra.log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * This class is a complete wrapper for LogStatement, wrapping the SQL calls and
 * logging them before throwing them further.
 */
public class LogStatementBase {
/**
 * The driver statement that every method forwards to, including close and cancel.
 */
protected Statement m_internal;
protected Log m_log;

/**
 * No null check here; a null log fails in logCall before any try block is entered.
 */
public LogStatementBase(Statement internal, Log log) {
	m_internal = internal;
	m_log = log;
}

public ResultSet executeQuery(String sql) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "executeQuery");
	try  {
		// The SQL text goes into the buffer before the driver runs it, so the buffer given to
		// logReturnSQLExp on failure also holds the statement text.
		m_log.logParam(sb, "sql", sql);
		m_log.preCallFlush(sb);
		ResultSet result = m_internal.executeQuery(sql);
		// The driver's own ResultSet is what gets logged, before it is wrapped.
		m_log.logReturn(sb, result);
		
		// Only a non-null result is wrapped, so a null from the driver stays null for the caller.
		if(result != null) result = new LogResultSet(result, m_log);

		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public int executeUpdate(String sql) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "executeUpdate");
	try  {
		m_log.logParam(sb, "sql", sql);
		m_log.preCallFlush(sb);
		int result = m_internal.executeUpdate(sql);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public void close() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "close");
	try  {
		m_log.preCallFlush(sb);
		m_internal.close();
		// Void calls use the one-argument logReturn, which takes no value to record.
		m_log.logReturn(sb);
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public int getMaxFieldSize() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getMaxFieldSize");
	try  {
		m_log.preCallFlush(sb);
		int result = m_internal.getMaxFieldSize();
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public void setMaxFieldSize(int max) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "setMaxFieldSize");
	try  {
		// The value is forwarded unchanged; under JDBC, 0 means no limit.
		m_log.logParam(sb, "max", max);
		m_log.preCallFlush(sb);
		m_internal.setMaxFieldSize(max);
		m_log.logReturn(sb);
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public int getMaxRows() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getMaxRows");
	try  {
		m_log.preCallFlush(sb);
		int result = m_internal.getMaxRows();
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public void setMaxRows(int max) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "setMaxRows");
	try  {
		m_log.logParam(sb, "max", max);
		m_log.preCallFlush(sb);
		// Under JDBC, 0 means no row limit; negative values are left for the driver to reject.
		m_internal.setMaxRows(max);
		m_log.logReturn(sb);
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public void setEscapeProcessing(boolean enable) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "setEscapeProcessing");
	try  {
		m_log.logParam(sb, "enable", enable);
		m_log.preCallFlush(sb);
		m_internal.setEscapeProcessing(enable);
		m_log.logReturn(sb);
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public int getQueryTimeout() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getQueryTimeout");
	try  {
		m_log.preCallFlush(sb);
		int result = m_internal.getQueryTimeout();
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public void setQueryTimeout(int seconds) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "setQueryTimeout");
	try  {
		// Seconds are forwarded as is; under JDBC, 0 means no timeout.
		m_log.logParam(sb, "seconds", seconds);
		m_log.preCallFlush(sb);
		m_internal.setQueryTimeout(seconds);
		m_log.logReturn(sb);
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public void cancel() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "cancel");
	try  {
		m_log.preCallFlush(sb);
		m_internal.cancel();
		m_log.logReturn(sb);
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public SQLWarning getWarnings() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getWarnings");
	try  {
		m_log.preCallFlush(sb);
		SQLWarning result = m_internal.getWarnings();
		// The warning chain is returned as the driver's object, not wrapped, and under JDBC it is
		// null when there are no warnings.
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public void clearWarnings() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "clearWarnings");
	try  {
		m_log.preCallFlush(sb);
		m_internal.clearWarnings();
		m_log.logReturn(sb);
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public void setCursorName(String name) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "setCursorName");
	try  {
		m_log.logParam(sb, "name", name);
		m_log.preCallFlush(sb);
		m_internal.setCursorName(name);
		m_log.logReturn(sb);
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean execute(String sql) throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "execute");
	try  {
		m_log.logParam(sb, "sql", sql);
		m_log.preCallFlush(sb);
		// A true result means the first result is a ResultSet. It is not fetched or wrapped here;
		// getResultSet does that.
		boolean result = m_internal.execute(sql);
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public ResultSet getResultSet() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getResultSet");
	try  {
		ResultSet result = m_internal.getResultSet();
		m_log.preCallFlush(sb);
		m_log.logReturn(sb, result);
		// Same rule as executeQuery: a non-null driver result becomes a LogResultSet on the shared
		// Log.
		if(result != null) result = new LogResultSet(result, m_log);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public int getUpdateCount() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getUpdateCount");
	try  {
		m_log.preCallFlush(sb);
		// Under JDBC this is -1 when the current result is a ResultSet or no results remain; the
		// value passes through untouched.
		int result = m_internal.getUpdateCount();
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}

public boolean getMoreResults() throws SQLException {
	StringBuffer sb = m_log.logCall(m_internal, "getMoreResults");
	try  {
		m_log.preCallFlush(sb);
		// Under JDBC this closes any ResultSet fetched earlier, including one already wrapped by
		// getResultSet, so read that set before calling here.
		boolean result = m_internal.getMoreResults();
		m_log.logReturn(sb, result);
		return result;
	}catch (SQLException e) {
		throw m_log.logReturnSQLExp(sb, e);
	}
}
	
}
