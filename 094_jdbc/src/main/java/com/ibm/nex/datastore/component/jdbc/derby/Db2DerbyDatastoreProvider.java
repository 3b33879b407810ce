/*
 * Handles Derby network-server URLs of the form jdbc:derby:net: by connecting through the DB2 JCC
 * driver class under the Derby dialect, with sessions built by the shared Derby base class.
 */
package com.ibm.nex.datastore.component.jdbc.derby;

import com.ibm.nex.common.dap.relational.Dialect;

/**
 * The implementation of the <code>DatastoreProvider</code> interface for
 * Apache Derby network servers.
 * 
 */
public class Db2DerbyDatastoreProvider extends AbstractDerbyDatastoreProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.jdbc/src/main/java/com/ibm/nex/datastore/component/jdbc/derby/Db2DerbyDatastoreProvider.java,v 1.4 2008-01-27 15:03:22 builder01 Exp $"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public Db2DerbyDatastoreProvider() {
		super(Dialect.DERBY);
	}
	
	public boolean acceptsURL(String uri) {
		// EmbeddedDerbyDatastoreProvider rejects this prefix, so these URLs are claimed here and
		// not by the embedded driver.
		return uri.startsWith("jdbc:derby:net:"); //$NON-NLS-1$
	}
	
	@Override
	protected String getDriverClassName() {
		return "com.ibm.db2.jcc.DB2Driver"; //$NON-NLS-1$
	}

}
