package com.ibm.nex.datastore.component.jdbc.oracle;

import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.component.jdbc.JdbcSession;

import java.sql.Connection;

/**
 * A JDBC session on an Oracle database; the session pool pools it only for lookup data stores.
 */
public class OracleSession extends JdbcSession {

	/**
	 * This adds nothing to JdbcSession. The separate class is what lets the session pool tell
	 * Oracle sessions apart.
	 */
	public OracleSession(JdbcDatastoreProvider provider, Connection connection) {
		super(provider, connection);
	}
}
