/*
 * Connects to DB2 databases over JDBC and supplies the datatype mappings used for them. The
 * constructor sets the DB2 dialect and a DB2 converter factory, then registers two datatype
 * mappings under the string each returns from getVendor. getDatatypeMapping looks a vendor up in
 * that map before deferring to the superclass. acceptsURL decides which JDBC URLs this provider
 * handles, and createSession opens the connection and wraps it in a Db2Session.
 */
package com.ibm.nex.datastore.component.jdbc.db2;

import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.conversion.db2.DB2ConverterFactory;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.datastore.mapping.DatatypeMapping;
import com.ibm.nex.datastore.mapping.db2.Db2UdbDatatypeMapping;
import com.ibm.nex.datastore.mapping.db2.Db2ZosDatatypeMapping;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

/**
 * The implementation of the <code>DatastoreProvider</code> interface for
 * DB2 databases.
 * 
 */
public class Db2DatastoreProvider extends JdbcDatastoreProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/db2/Db2DatastoreProvider.java,v 1.2 2008-01-27 15:03:22 builder01 Exp $"; //$NON-NLS-1$
	
	/**
	 * Filled once in the constructor and only read afterwards, keyed by each mapping's getVendor
	 * value.
	 */
	private HashMap<String, DatatypeMapping> datatypeMappings;
	
	/**
	 * The DB2 data store provider constructor
	 */
	public Db2DatastoreProvider() {
		super(Dialect.DB2);
		this.converterFactory = new DB2ConverterFactory();
		datatypeMappings = new HashMap<String, DatatypeMapping>();
		
		Db2ZosDatatypeMapping db2ZosDatatypeMapping = new Db2ZosDatatypeMapping();
		datatypeMappings.put(db2ZosDatatypeMapping.getVendor(), db2ZosDatatypeMapping);
		
		Db2UdbDatatypeMapping db2UdbDatatypeMapping = new Db2UdbDatatypeMapping();
		datatypeMappings.put(db2UdbDatatypeMapping.getVendor(), db2UdbDatatypeMapping);


	}

	/**
	 * A prefix test only: any URL starting with jdbc:db2 is accepted, and a null uri throws
	 * NullPointerException.
	 */
	public boolean acceptsURL(String uri) {
		return uri.startsWith("jdbc:db2"); //$NON-NLS-1$
	}

	@Override
	protected Session createSession(String uri, Properties properties)
			throws DatastoreException {
		try {
			return new Db2Session(this, DriverManager.getConnection(uri, properties));
		} catch (SQLException e) {
			// Connection failures surface as a DatastoreException with the SQLException kept as
			// its cause, so callers handle a single exception type.
			throw new DatastoreException(
					4520, null, "Unable to connect", e); //$NON-NLS-1$

		}
	}

	@Override
	protected String getDriverClassName() {
		return "com.ibm.db2.jcc.DB2Driver"; //$NON-NLS-1$
	}
	
	@Override
	public DatatypeMapping getDatatypeMapping(String vendor, String version) {
		// A missing vendor defaults to DB2 UDB. A vendor with no entry in the map falls through to
		// the superclass, which is the only place the version argument is used.
		if (vendor == null) {
			vendor = "DB2 UDB"; //$NON-NLS-1$
		}
		DatatypeMapping safeDatatypeMapping = datatypeMappings
				.get(vendor);
		if (safeDatatypeMapping != null) {
			return safeDatatypeMapping;
		}

		return super.getDatatypeMapping(vendor, version);
	}
}
