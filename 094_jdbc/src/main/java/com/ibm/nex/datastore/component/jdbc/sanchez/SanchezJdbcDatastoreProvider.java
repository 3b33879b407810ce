package com.ibm.nex.datastore.component.jdbc.sanchez;

import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The <code>SanchezJdbcDatastoreProvider</code> class implements the basic
 * operations needed for the JDBC datastore provider type on the "Sanchez" DBMS.
 * 
 * 
 */
public class SanchezJdbcDatastoreProvider extends JdbcDatastoreProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public static final String SANCHEZ_DRIVER_CLASS_NAME = "sanchez.jdbc.driver.ScDriver";

	/**
	 * Create a new <code>SanchezJdbcDatastoreProvider</code>
	 */
	public SanchezJdbcDatastoreProvider() {
		super(Dialect.SANCHEZ);
	}

	/**
	 * @see com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider#getDriverClassName()
	 */
	@Override
	protected String getDriverClassName() {
		return SANCHEZ_DRIVER_CLASS_NAME;
	}

	/**
	 * Returns true if the JDBC url passed is for the Sanchez JDBC driver
	 */
	public boolean acceptsURL(String url) {
		// Check to see if the URL starts with 'protocol=jdbc'. 	
		// If it does, it means that the Sanchez JDBC driver 
		// type should be used.		
		if ( (url != null) && url.startsWith("protocol=jdbc:") ) {
			// Only URLs beginning with "protocol=jdbc:" are claimed, so a plain "jdbc:" URL is
			// left to other providers; a null URL returns false and never throws.
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Session createSession(SessionRequestInfo requestInfo)
			throws DatastoreException {
		// Delegates with false as the second argument; the meaning of that flag lies with the
		// superclass overload.
		return createSession(requestInfo, false);
	}

	/**
	 * @param url the connection URL
	 * @param properties the connection properties
	 * @return a new <code>SanchezSession</code>
	 * @throws DatastoreException if the connection cannot be made
	 */
	@Override
	protected Session createSession(String url, Properties properties)
			throws DatastoreException {
		try {
			// The connection comes from DriverManager, so the driver class must already be
			// registered for this URL; an SQLException is wrapped as DatastoreException 4520.
			return new SanchezSession(this,
					DriverManager.getConnection(url, properties));
		} catch (SQLException sqlException) {
			throw new DatastoreException(
					4520, null,
					"Unable to connect", sqlException);
		}
	}

}
