/*
 * Holds the fourteen property id strings for a SQL Server DB alias, which its property source and
 * section share. Several values, such as "loadType" and "useDiscardFile", are the same strings
 * SybaseDBAliasProperties declares under the same names. A class implementing both interfaces
 * would therefore have to qualify those constants to avoid an ambiguous reference.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * 
 * <code>SQLServerDBAliasProperties</code> describes the properties for the
 * <code>SQLServerDBAlias</code> definition.
 * 
 * 
 */
public interface SQLServerDBAliasProperties {

	public static final String LOAD_TYPE = "loadType";
	
	public static final String PERFORM_LOAD = "performLoad";

	public static final String DELETE_FILES_IF_SUCCESSFUL = "deleteFilesIfSuccessful";
	
	public static final String DELETE_FILES_IF_FAILURE = "deleteFilesIfFailure";
	
	public static final String USE_DISCARD_FILE = "useDiscardFile";
	
	public static final String DISCARD_ROW_LIMIT = "discardRowLimit";
	
	public static final String WORKSTATION_PATH_FOR_TEMPORARY_FILES = "workstationPathForTemporaryFiles";
	
	public static final String SERVER_PATH_FOR_TEMPORARY_FILES = "serverPathForTemporaryFiles";
	
	public static final String ADDITIONAL_PARAMETERS = "additionalParameters";
	
	public static final String DISABLE_TRIGGERS = "disableTriggers";
	
	public static final String DISABLE_CONSTRAINTS = "disableConstraints";
	
	public static final String USE_NT_AUTHENTICATION = "useNTAuthentication";
	
	public static final String LOAD_WHEN_SOURCE_IS_EMPTY = "loadWhenSourceIsEmpty";
	
	public static final String USE_NAMED_PIPE = "useNamedPipe";
}
