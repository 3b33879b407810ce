package com.ibm.nex.datastore.component;

/**
 * The kinds of data store a provider serves.
 */
public enum Kind {
	/**
	 * A provider must have one of these; its constructor refuses null.
	 */
	DIRECTORY, FILE, RDBMS, MDS, NDS
}
