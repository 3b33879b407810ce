/*
 * Loads an NvCachedRowSet from a query. readData takes a connection from getConnection, prepares
 * the row set's command, binds its parameters, limits rows to the row set's maximum, runs the
 * query and passes the result to populate. The result set and the statement are closed in finally
 * blocks, even when populating fails.
 */
package com.melvatra.jdbc;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.sql.RowSet;
import javax.sql.RowSetInternal;
import javax.sql.RowSetReader;

/**
 * Fills an NvCachedRowSet: runs the row set's command with its parameters and populates the row
 * set with the result. The connection is the row set's own, or one opened from its data source
 * name or its URL.
 */
public class NvCachedRowSetReader implements RowSetReader, Serializable {

	/**
	 * The caller must be both a RowSet and an NvCachedRowSet, or a cast fails.
	 */
	public void readData(RowSetInternal caller) throws SQLException {
		RowSet rowSet = (RowSet) caller;
		Connection con = getConnection(caller);
		if (con == null)
			throw new SQLException(ErrorMessage.getErrorMessage("CANT_GET_CONNECTION"));

		PreparedStatement stmt = con.prepareStatement(rowSet.getCommand());
		try {
			Object[] params = caller.getParams();
			// Parameters bind from index 1, so params {"A", 5} become setObject(1, "A") and
			// setObject(2, 5); null params bind none.
			for (int i = 0; params != null && i < params.length; i++)
				stmt.setObject(i + 1, params[i]);
			stmt.setMaxRows(rowSet.getMaxRows());
			ResultSet rs = stmt.executeQuery();
			try {
				((NvCachedRowSet) caller).populate(rs);
			} finally {
				rs.close();
			}
		} finally {
			stmt.close();
		}
	}

	/**
	 * Prefers the caller's open connection, then a data source name, then a URL, and returns null
	 * when none applies; a name wins over a URL when both are set.
	 */
	Connection getConnection(RowSetInternal caller) throws SQLException {
		Connection con = caller.getConnection();
		if (con != null && !con.isClosed())
			return con;

		RowSet rowSet = (RowSet) caller;
		if (rowSet.getDataSourceName() != null) {
			try {
				DataSource ds = (DataSource) new InitialContext().lookup(rowSet.getDataSourceName());
				return ds.getConnection(rowSet.getUsername(), rowSet.getPassword());
			} catch (NamingException e) {
				Object[] args = { e.getMessage() };
				throw new SQLException(new java.text.MessageFormat(ErrorMessage.getErrorMessage("CONNECT_DATASOURCE_ERROR")).format(args));
			}
		}
		if (rowSet.getUrl() != null)
			return DriverManager.getConnection(rowSet.getUrl(), rowSet.getUsername(), rowSet.getPassword());
		return null;
	}
}
