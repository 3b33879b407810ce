package com.ibm.nex.core.models.logical;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of the logical model and SQL catalog utilities.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.nex.core.models.logical.messages"; //-NLS-1$

	public static String AbstractDatabaseMetaDataQuery_unableToGetDatabaseMetaData;

	public static String AbstractDatabaseMetaDataQuery_unableToGetManagedConnection;

	public static String DatabaseInfo_dbDefinitionNotFound;

	static {
		// Fills the public static fields above from the messages bundle, matching each field to a
		// key by its name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
