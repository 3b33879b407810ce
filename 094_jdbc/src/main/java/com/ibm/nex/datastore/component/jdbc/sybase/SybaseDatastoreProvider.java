/*
 * Plugs Sybase into the generic JDBC datastore framework. It passes the Sybase dialect to the base
 * class, accepts jdbc:sybase: URLs and names the driver class to load. It also wraps each opened
 * connection in a SybaseSession. Connection failures surface as DatastoreException 4520, with the
 * SQLException kept as the cause.
 */
package com.ibm.nex.datastore.component.jdbc.sybase;

import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class SybaseDatastoreProvider extends JdbcDatastoreProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/sybase/SybaseDatastoreProvider.java,v 1.3 2008-01-27 15:03:22 devuser01 Exp $";

	public SybaseDatastoreProvider() {
		super(Dialect.SYBASE);
	}

	@Override
	protected Session createSession(final String url, final Properties info)
			throws DatastoreException {
		try {
			// Each call opens a new connection through DriverManager, and the returned session
			// works on that connection.
			final Connection connection = DriverManager.getConnection(url, info);
			return new SybaseSession(this, connection);
		} catch (SQLException e) {
			throw new DatastoreException(4520, null, "Unable to connect", e);
		}
	}

	public boolean acceptsURL(final String url) {
		// The prefix match is case-sensitive, so a URL beginning with JDBC:SYBASE: is not
		// accepted.
		return url.startsWith("jdbc:sybase:");
	}

	@Override
	protected String getDriverClassName() {
		return "com.sybase.jdbc3.jdbc.SybDriver";
	}

}
