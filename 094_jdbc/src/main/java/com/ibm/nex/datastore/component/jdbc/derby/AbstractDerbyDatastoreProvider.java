/*
 * Gives the Derby providers one shared way to create sessions: the connection is opened through
 * DriverManager with the given URL and properties and wrapped in a DerbySession. Subclasses supply
 * the dialect, the URLs they accept and the driver class.
 */
package com.ibm.nex.datastore.component.jdbc.derby;

import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The base implementation of the <code>DatastoreProvider</code> interface for
 * Apache Derby databases.
 * 
 * 
 */
public abstract class AbstractDerbyDatastoreProvider extends JdbcDatastoreProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/derby/AbstractDerbyDatastoreProvider.java,v 1.3 2008-01-27 15:03:22 builder01 Exp $"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public AbstractDerbyDatastoreProvider() {
		// Leaves the dialect to the superclass default, whereas the constructor below passes one
		// explicitly.
		super();
	}
	
	/**
	 * Constructor
	 */
	public AbstractDerbyDatastoreProvider(Dialect dialect) {
		super(dialect);
	}

	@Override
	protected Session createSession(String uri, Properties properties)
			throws DatastoreException{
		try {
			return new DerbySession(this, DriverManager.getConnection(uri, properties));
		} catch (SQLException e) {
			// An SQLException becomes a DatastoreException with the cause attached, the same
			// handling the DB2 provider uses.
			throw new DatastoreException(
					4520, null, "Unable to connect", e);
		}
	}
	


}
