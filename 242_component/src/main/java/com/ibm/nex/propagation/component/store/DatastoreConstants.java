/*
 * Shared datastore constants: the classpath application context resource, relative directory paths
 * under a target folder, container, schema and table names, and a short STANDARDPVER value.
 */
package com.ibm.nex.propagation.component.store;

public final class DatastoreConstants {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: $";

	/**
	 * Same resource that AbstractDatastoreEnvironmentProvider.doInit loads; PersistentFilterStore
	 * loads META-INF/applicationContext.xml instead.
	 */
	public static final String APPLICATION_CONTEXT = "resources/applicationContext.xml";
	
	/**
	 * These paths use backslash separators and are relative to the working directory.
	 */
	public static final String STANDARD_ENV_LOC = ".\\target\\TLOCMDS\\JMR";
	public static final String STANDARD_DIR_LOC = ".\\target\\TLOCMDS\\JMR\\DIR";
	public static final String STANDARD_CTN_LOC = ".\\target\\TLOCMDS\\JMR\\CTN";
	public static final String STANDARD_CTS_DLOC = ".\\target\\TLOCMDS\\JMR\\ROW";
	public static final String STANDARD_CTS_ILOC = ".\\target\\TLOCMDS\\JMR\\IDX";
	
	public static final String CONTAINER_NAME = "KEY_CONTAINER";
	
	public static final String SCHEMA_NAME = "SCHEMA";
	public static final String TABLE_NAME = "KeyPropTable";
	
	public static final short STANDARDPVER = 1;	
}
