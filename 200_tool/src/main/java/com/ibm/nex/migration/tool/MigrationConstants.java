/*
 * Collects the string constants the migration tool shares: the context property key under which
 * MigrationLaunchProvider looks up the request context, run request types and qualified request
 * names, a registry key name and text file names. It also inherits every option name from
 * MigrationOptions.
 */
package com.ibm.nex.migration.tool;

public interface MigrationConstants extends MigrationOptions {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";
	
	public static final String PROPERTY_REQUEST_PROCESSING_CONTEXT = "REQUEST_PROCESSING_CONTEXT";
	
    /**
     * The run request type used for the extract request, in full like the insert type.
     */
    public static final String EXTRACT_REQUEST = "EXTRACT";

    public static final String EXTRACT_REQUEST_NAME = "OPTIMDIR.EXTRACT"; 

    public static final String INSERT_REQUEST = "INSERT";

    public static final String INSERT_REQUEST_NAME = "OPTIMDIR.INSERT";
	
	public static final String REGISTRY_KEY_CACHEDRDBA = "CachedRdba";
	
	public static final String EXTRACT_OEF = "OPTIMDIR-EXTRACT.txt";
	
	public static final String EXTRACT_OEF_MSSQL = "OPTIMDIR-EXTRACT-MSSQL.txt";

	public static final String INSERT_OEF = "OPTIMDIR-INSERT.txt";
	
	public static final String INSERT_OEF_TEMPLATE = "OPTIMDIR-INSERT-TEMPLATE.txt";
	

}
