package com.melvatra.log;

import com.melvatra.jdbc.LogFactoryBase;
import com.melvatra.jdbc.NvConnectProperties;

import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Properties;

/**
 * The log factory the driver loads by name when a log level is set: it creates the Log and wraps
 * the driver's JDBC objects in their logging counterparts, all writing to that Log.
 */
public class LogFactoryBaseImpl implements LogFactoryBase
{
	public Object createLog(PrintWriter p) {
		return LogBase.createLog(p);
	}

	public Object createLog(String logFileName) {
		return LogBase.createLog(logFileName);
	}

	/**
	 * Logs the call of lf that opened conn: the method name, the URL and the properties given.
	 */
	public void logConnection(Object lf, Object userData, Connection conn, String className, String sCon, Properties props) {
		// userData must be the Log that createLog returned; any other object makes this cast throw
		// ClassCastException.
		Log log = (Log) userData;
		// lf is named in the entry as the object whose method className opened the connection.
		StringBuffer b = log.logCall(lf, className);
		log.logParam(b, "url", sCon);
		log.logParam(b, "info", props);
		// The new connection is logged as it came from the driver, before createConnection wraps
		// it.
		log.logReturn(b, conn);
	}

	public void logConnection(Object lf, Object userData, Connection conn, String className, NvConnectProperties props) {
		Log log = (Log) userData;
		StringBuffer b = log.logCall(lf, className);
		log.logParam(b, "properties", props);
		log.logReturn(b, conn);
	}

	public Connection createConnection(Connection conn, Object lf) {
		// Here lf is the Log itself, unlike logConnection, where the Log arrives as userData and
		// lf is only the caller.
		return new LogConnection(conn, (Log) lf);
	}

	public Statement createStatement(Statement stmt, Object lf) {
		return new LogStatement(stmt, (Log) lf);
	}

	public CallableStatement createCallableStatement(CallableStatement stmt, Object lf) {
		return new LogCallableStatement(stmt, (Log) lf);
	}

	public PreparedStatement createPreparedStatement(PreparedStatement stmt, Object lf) {
		return new LogPreparedStatement(stmt, (Log) lf);
	}

	public DatabaseMetaData createDatabaseMetaData(DatabaseMetaData dbmd, Object lf) {
		return new LogDatabaseMetaData(dbmd, (Log) lf);
	}

	public ResultSetMetaData createResultSetMetaData(ResultSetMetaData rsmd, Object lf) {
		return new LogResultSetMetaData(rsmd, (Log) lf);
	}

	public ResultSet createResultSet(ResultSet rs, Object lf) {
		return new LogResultSet(rs, (Log) lf);
	}
}
