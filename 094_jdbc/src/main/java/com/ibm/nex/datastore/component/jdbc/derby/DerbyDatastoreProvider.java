package com.ibm.nex.datastore.component.jdbc.derby;

import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Session;

import java.util.Properties;
import java.util.Set;

/**
 * The implementation of the <code>DatastoreProvider</code> interface for
 * Apache Derby network client connections.
 * 
 * 
 */
public class DerbyDatastoreProvider extends AbstractDerbyDatastoreProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/derby/DerbyDatastoreProvider.java,v 1.3 2008-01-27 15:03:22 builder01 Exp $"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public DerbyDatastoreProvider() {
		super(Dialect.DERBY);
	}
	
	public boolean acceptsURL(String uri) {
		return uri.startsWith("jdbc:derby://"); //$NON-NLS-1$
	}
	
	
	@Override
	protected String getDriverClassName() {
		return "org.apache.derby.jdbc.ClientDriver"; //$NON-NLS-1$
	}

	@Override
	protected Session createSession(String uri, Properties properties)
			throws DatastoreException {
		Properties reducedProperties = properties;
		
		// only the user and password are passed on to the driver
		reducedProperties = new Properties();
		// Example: user=a, password=b and create=true produce a set holding only user=a and
		// password=b. A key that is absent is simply not passed, and stringPropertyNames also
		// includes keys from the properties' defaults.
		Set<String> stringPropertyNames = properties.stringPropertyNames();
		for(String stringPropertyName: stringPropertyNames) {
			if(stringPropertyName.equals("user")) { //$NON-NLS-1$
				reducedProperties.put("user", properties.getProperty("user")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if(stringPropertyName.equals("password")) { //$NON-NLS-1$
				reducedProperties.put("password", properties.getProperty("password")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// Delegates to the base class, which hands the reduced set to DriverManager.
		return super.createSession(uri, reducedProperties);
	}
	
}
