/*
 * Contract for a logging factory: createLog returns an opaque log handle. The other methods take
 * that handle as lf and either record connection details or return a JDBC object of the same type
 * in place of the one given.
 */
package com.melvatra.jdbc;

import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Properties;

public interface LogFactoryBase
{
	public Object createLog( PrintWriter p );

    public Object createLog( String logFileName );

	/**
	 * Takes a connection string with Properties; the overload below takes NvConnectProperties.
	 */
	public void    logConnection ( Object lf, Object userData, Connection conn, String className, String sCon, Properties props);

	public void    logConnection ( Object lf, Object userData, Connection conn, String className, NvConnectProperties props);

	public Connection createConnection(Connection conn, Object lf);

	public Statement createStatement(Statement stmt, Object lf);

	public CallableStatement createCallableStatement(CallableStatement stmt, Object lf);

	public PreparedStatement createPreparedStatement(PreparedStatement stmt, Object lf);

	public DatabaseMetaData createDatabaseMetaData(DatabaseMetaData dbmd, Object lf);

	public ResultSetMetaData createResultSetMetaData(ResultSetMetaData rsmd, Object lf);

	public ResultSet createResultSet(ResultSet rs, Object lf);

}
