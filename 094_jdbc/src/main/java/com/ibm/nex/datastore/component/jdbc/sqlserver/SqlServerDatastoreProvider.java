package com.ibm.nex.datastore.component.jdbc.sqlserver;

import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The <code>SqlServerDatastoreProvider</code> class provides access to SQL Server
 * datastores.
 * 
 * 
 */
public class SqlServerDatastoreProvider extends JdbcDatastoreProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/sqlserver/SqlServerDatastoreProvider.java,v 1.3 2008-01-27 15:03:22 devuser02 Exp $";

	/**
	 * Create a new <code>SqlServerDatastoreProvider</code>
	 */
	public SqlServerDatastoreProvider() {
		super(Dialect.SQL_SERVER);
	}

	/**
	 * @param url
	 * @param properties
	 * @return a new <code>SqlServerSession</code>
	 * @throws DatastoreException
	 * @see com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider#createSession(java.lang.String, java.util.Properties)
	 */
	@Override
	protected Session createSession(String url, Properties properties)
			throws DatastoreException {
		try {
			// Failures to connect are wrapped with code 4520, the same code the Sanchez provider
			// uses.
			return new SqlServerSession(this,
					DriverManager.getConnection(url, properties));
		} catch (SQLException sqlException) {
			throw new DatastoreException(
					4520, null,
					"Unable to connect", sqlException);
		}
	}

	/**
	 * Returns <code>true</code> if the connection URL is accepted by SQL Server.
	 * 
	 * @return <code>true</code> if the connection URL is accepted by SQL Server
	 * 
	 * @see com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider#acceptsURL(java.lang.String)
	 */
	public boolean acceptsURL(String url) {
		// Matches only the "jdbc:sqlserver:" prefix and is case-sensitive; unlike the Sanchez
		// provider, a null URL throws NullPointerException.
		return url.startsWith("jdbc:sqlserver:");
	}

	/**
	 * @return the SQL Server JDBC driver class name
	 * @see com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider#getDriverClassName()
	 */
	@Override
	protected String getDriverClassName() {
		// This class name must match the driver on the classpath for connections to be made.
		return "com.microsoft.jdbc.sqlserver.SQLServerDriver";
	}

}
