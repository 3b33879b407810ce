/*
 * Names the property id strings for a restore request, which its property source and section
 * share. The server id is the string "server", the same literal the file entry classes use, so
 * both definitions address the server property by one key.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * 
 * <code>RestoreRequestProperties</code> describes the properties for the <code>RestoreRequest</code>
 * definition.
 * 
 *
 */
public interface RestoreRequestProperties {

	public static final String NAME = "name";
	
	public static final String DESCRIPTION = "description";

	public static final String PROCESS_TYPE = "processType";
	
	public static final String REQUEST_SELECTION_MODE = "requestSelectionMode";

	public static final String AUTOMATICALLY_GENERATE_SUBSET_FILES = "automaticallyGenerateSubsetFiles";

	public static final String COMPRESS_SUBSET_FILES = "compressSubsetFiles";

	public static final String CONTINUE_PROCESSING_IF_ERRORS = "continueProcessingIfErrors";

	public static final String DELETE_SUBSET_FILES_AFTER_SUCCESSFUL_RUN = "deleteSubsetFilesAfterSuccessfulRun";
	
	// Common
	public static final String DISTRIBUTED_SERVER = "server";
}
