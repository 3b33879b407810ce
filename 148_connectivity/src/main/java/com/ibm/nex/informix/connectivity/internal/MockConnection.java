/*
 * Stands in for a JDBC connection that reaches no database. Its only state is one closed flag:
 * close sets it, isClosed reports it and isValid negates it. Every other operation fails at once,
 * mostly with SQLFeatureNotSupportedException carrying the method's name. Code under test that
 * tries to run SQL, manage transactions or read metadata therefore stops with an exception instead
 * of getting made-up data. No call order is needed; close may be called any number of times, and
 * nothing ever reopens the connection.
 */
package com.ibm.nex.informix.connectivity.internal;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A connection to no database, for the tests of the connection bookkeeping:
 * it can only be closed.
 */
public class MockConnection implements Connection {

	/**
	 * Starts false and only ever turns true. close is its one writer, and isClosed and isValid are
	 * its readers, so a test can check whether the code under test released the connection.
	 */
	private boolean closed;

	/**
	 * Every overload of createStatement, prepareStatement and prepareCall throws, whatever its
	 * arguments, so no statement can ever come from this connection. The exception message is the
	 * bare method name, without the SQL text.
	 */
	public Statement createStatement() throws SQLException {
		throw new SQLFeatureNotSupportedException("createStatement");
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareStatement");
	}

	public CallableStatement prepareCall(String sql) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareCall");
	}

	public String nativeSQL(String sql) throws SQLException {
		throw new SQLFeatureNotSupportedException("nativeSQL");
	}

	/**
	 * Auto-commit can be neither set nor read, because both accessors throw instead of keeping a
	 * value. Code that saves and restores the auto-commit mode fails here before doing any work.
	 */
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		throw new SQLFeatureNotSupportedException("setAutoCommit");
	}

	public boolean getAutoCommit() throws SQLException {
		throw new SQLFeatureNotSupportedException("getAutoCommit");
	}

	/**
	 * commit and both rollback forms throw even when no transaction exists. A caller that ends its
	 * work with commit or rollback in a finally block gets an SQLException from there.
	 */
	public void commit() throws SQLException {
		throw new SQLFeatureNotSupportedException("commit");
	}

	public void rollback() throws SQLException {
		throw new SQLFeatureNotSupportedException("rollback");
	}

	/**
	 * Never throws and only sets the flag. A second call leaves the flag true, so closing twice
	 * does not fail a test.
	 */
	public void close() throws SQLException {
		closed = true;
	}

	public boolean isClosed() throws SQLException {
		return closed;
	}

	public DatabaseMetaData getMetaData() throws SQLException {
		throw new SQLFeatureNotSupportedException("getMetaData");
	}

	public void setReadOnly(boolean readOnly) throws SQLException {
		throw new SQLFeatureNotSupportedException("setReadOnly");
	}

	public boolean isReadOnly() throws SQLException {
		throw new SQLFeatureNotSupportedException("isReadOnly");
	}

	public void setCatalog(String catalog) throws SQLException {
		throw new SQLFeatureNotSupportedException("setCatalog");
	}

	public String getCatalog() throws SQLException {
		throw new SQLFeatureNotSupportedException("getCatalog");
	}

	public void setTransactionIsolation(int level) throws SQLException {
		throw new SQLFeatureNotSupportedException("setTransactionIsolation");
	}

	public int getTransactionIsolation() throws SQLException {
		throw new SQLFeatureNotSupportedException("getTransactionIsolation");
	}

	/**
	 * Throws instead of returning null, so code that drains warnings after using the connection
	 * stops here too.
	 */
	public SQLWarning getWarnings() throws SQLException {
		throw new SQLFeatureNotSupportedException("getWarnings");
	}

	public void clearWarnings() throws SQLException {
		throw new SQLFeatureNotSupportedException("clearWarnings");
	}

	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		throw new SQLFeatureNotSupportedException("createStatement");
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareStatement");
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareCall");
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException {
		throw new SQLFeatureNotSupportedException("getTypeMap");
	}

	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		throw new SQLFeatureNotSupportedException("setTypeMap");
	}

	public void setHoldability(int holdability) throws SQLException {
		throw new SQLFeatureNotSupportedException("setHoldability");
	}

	public int getHoldability() throws SQLException {
		throw new SQLFeatureNotSupportedException("getHoldability");
	}

	public Savepoint setSavepoint() throws SQLException {
		throw new SQLFeatureNotSupportedException("setSavepoint");
	}

	public Savepoint setSavepoint(String name) throws SQLException {
		throw new SQLFeatureNotSupportedException("setSavepoint");
	}

	public void rollback(Savepoint savepoint) throws SQLException {
		throw new SQLFeatureNotSupportedException("rollback");
	}

	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		throw new SQLFeatureNotSupportedException("releaseSavepoint");
	}

	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		throw new SQLFeatureNotSupportedException("createStatement");
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareStatement");
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareCall");
	}

	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		throw new SQLFeatureNotSupportedException("prepareStatement");
	}

	public Clob createClob() throws SQLException {
		throw new SQLFeatureNotSupportedException("createClob");
	}

	public Blob createBlob() throws SQLException {
		throw new SQLFeatureNotSupportedException("createBlob");
	}

	public NClob createNClob() throws SQLException {
		throw new SQLFeatureNotSupportedException("createNClob");
	}

	public SQLXML createSQLXML() throws SQLException {
		throw new SQLFeatureNotSupportedException("createSQLXML");
	}

	/**
	 * Ignores the timeout, including zero or negative values, and never blocks. It returns true
	 * until close is called and false afterwards.
	 */
	public boolean isValid(int timeout) throws SQLException {
		return !closed;
	}

	/**
	 * Both client-info setters throw SQLClientInfoException, the type the Connection interface
	 * declares for them, instead of SQLFeatureNotSupportedException. The exception is built with
	 * no arguments.
	 */
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		throw new SQLClientInfoException();
	}

	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		throw new SQLClientInfoException();
	}

	public String getClientInfo(String name) throws SQLException {
		throw new SQLFeatureNotSupportedException("getClientInfo");
	}

	public Properties getClientInfo() throws SQLException {
		throw new SQLFeatureNotSupportedException("getClientInfo");
	}

	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		throw new SQLFeatureNotSupportedException("createArrayOf");
	}

	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		throw new SQLFeatureNotSupportedException("createStruct");
	}

	public void setSchema(String schema) throws SQLException {
		throw new SQLFeatureNotSupportedException("setSchema");
	}

	public String getSchema() throws SQLException {
		throw new SQLFeatureNotSupportedException("getSchema");
	}

	/**
	 * abort also throws, so it is not another way to close; only close sets the flag.
	 */
	public void abort(Executor executor) throws SQLException {
		throw new SQLFeatureNotSupportedException("abort");
	}

	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		throw new SQLFeatureNotSupportedException("setNetworkTimeout");
	}

	public int getNetworkTimeout() throws SQLException {
		throw new SQLFeatureNotSupportedException("getNetworkTimeout");
	}
	/**
	 * Refuses every interface, whatever class is asked for. This agrees with isWrapperFor, which
	 * answers false for every class, so a caller that checks isWrapperFor first never reaches this
	 * exception.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("Not a wrapper");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return false;
	}
}
