/*
 * Defines the property ids for an Informix DB alias as string constants.
 * InformixDBAliasPropertySource and InformixDBAliasSection both implement this interface and use
 * these names, so one constant keys both the descriptor and the control for a property.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

public interface InformixDBAliasProperties {
	
	/**
	 * Renaming a value here changes the id in both classes at once. The NON-NLS markers keep these
	 * ids out of Eclipse string externalisation, unlike display labels.
	 */
	public static final String LOAD_TYPE = "loadType"; //$NON-NLS-1$
	public static final String PERFORM_LOAD = "performLoad"; //$NON-NLS-1$
	public static final String DELETE_FILES_IF_SUCCESSFUL = "deleteFilesIfSuccessful"; //$NON-NLS-1$
	public static final String DELETE_FILES_IF_FAILURE = "deleteFilesIfFailure"; //$NON-NLS-1$
	public static final String COMMIT_FREQUENCY = "commitFrequency"; //$NON-NLS-1$
	public static final String DISCARD_ROW_LIMIT = "discardRowLimit"; //$NON-NLS-1$
	public static final String CREATE_EXCEPTION_TABLES = "createExceptionTables"; //$NON-NLS-1$
	public static final String DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES = "deleteRowsFromExistingExceptionTables"; //$NON-NLS-1$
	public static final String WORKSTATION_PATH_FOR_TEMPORARY_FILES = "workstationPathForTemporaryFiles"; //$NON-NLS-1$
	public static final String ADDITIONAL_PARAMETERS = "additionalParameters"; //$NON-NLS-1$
	public static final String DISABLE_TRIGGERS = "disableTriggers"; //$NON-NLS-1$
	public static final String DISABLE_CONSTRAINTS = "disableConstraints"; //$NON-NLS-1$
	public static final String LOAD_WHEN_SOURCE_IS_EMPTY = "loadWhenSourceIsEmpty"; //$NON-NLS-1$
	public static final String USE_NAMED_PIPE = "useNamedPipe"; //$NON-NLS-1$

}
