/*
 * Handles embedded Derby URLs with the Apache Derby embedded driver under the Derby dialect.
 */
package com.ibm.nex.datastore.component.jdbc.derby;

import com.ibm.nex.common.dap.relational.Dialect;

/**
 * The implementation of the <code>DatastoreProvider</code> interface for
 * Apache Derby embedded servers.
 * 
 * 
 */
public class EmbeddedDerbyDatastoreProvider extends AbstractDerbyDatastoreProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/derby/EmbeddedDerbyDatastoreProvider.java,v 1.3 2008-01-27 15:03:22 builder01 Exp $"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public EmbeddedDerbyDatastoreProvider() {
		super(Dialect.DERBY);
	}

	public boolean acceptsURL(String uri) {
		boolean supportedNetworkDerby = (uri.startsWith("jdbc:derby:net:")
				|| uri.startsWith("jdbc:db2")
				|| uri.startsWith("jdbc:derby://"));
		
		return !(supportedNetworkDerby) && uri.startsWith("jdbc:derby:"); //$NON-NLS-1$
	}
	
	@Override
	protected String getDriverClassName() {
		return "org.apache.derby.jdbc.EmbeddedDriver"; //$NON-NLS-1$
	}

}
