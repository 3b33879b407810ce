/*
 * Holds 17 id constants, which InsertRequestPropertySource implements to key its descriptors.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * The property names for the insert request model object.
 */
public interface InsertRequestProperties {
	
	/**
	 * NON-NLS keeps these ids out of string externalisation; the display names are supplied by the
	 * property source.
	 */
	public static final String  NAME= "name"; //$NON-NLS-1$
	public static final String  DESCRIPTION= "description"; //$NON-NLS-1$
	public static final String  SOURCE_FILE_NAME= "sourceFileName"; //$NON-NLS-1$
	public static final String  CONTROL_FILE_NAME= "controlFileName"; //$NON-NLS-1$
	public static final String  TABLE_MAP_NAME= "tableMapName"; //$NON-NLS-1$
	public static final String  DISCARD_ROW_LIMIT= "discardRowLimit"; //$NON-NLS-1$
	public static final String  COMMIT_FREQUENCY= "commitFrequency"; //$NON-NLS-1$
	public static final String  LOCK_TABLES= "lockTables"; //$NON-NLS-1$
	public static final String  INSERT_METHOD= "insertMethod"; //$NON-NLS-1$
	public static final String  DELETE_BEFORE_INSERT_METHOD= "deleteBeforeInsertMethod"; //$NON-NLS-1$
	public static final String  COMMIT_DELETE_METHOD= "commitDeleteMethod"; //$NON-NLS-1$
	public static final String  ALWAYS_SHOW_CREATE_BEFORE_EXECUTION= "alwaysShowCreateBeforeExecution"; //$NON-NLS-1$
	public static final String  DISABLE_TRIGGERS= "disableTriggers"; //$NON-NLS-1$
	public static final String  DISABLE_CONSTRAINTS= "disableConstraints"; //$NON-NLS-1$
	public static final String  DELETE_CONTROL_FILE_IF_SUCCESSFUL= "deleteControlFileIfSuccessful"; //$NON-NLS-1$
	public static final String  PROCESS_FILE_ATTACHMENTS= "processFileAttachments"; //$NON-NLS-1$
	/**
	 * Named DISTRIBUTED_SERVER, but its value is the plain id "server", the same literal the
	 * extract request descriptors use for their server property.
	 */
	public static final String  DISTRIBUTED_SERVER= "server"; //$NON-NLS-1$

}
