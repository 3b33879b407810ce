package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * The property keys for {@link ColumnMap} objects.
 */
public interface ColumnMapProperties {

	/** The property key for name */
	public static final String NAME = "name"; //$NON-NLS-1$
	
	/** The property key for description */
	public static final String DESCRIPTION = "description"; //$NON-NLS-1$
	
	/** The property key for source extract filename */
	public static final String SOURCE_EXTRACT_FILE_NAME = "sourceExtractFileName"; //$NON-NLS-1$
	
	/** The property key for the source table name */
	public static final String SOURCE_TABLE_NAME = "sourceTableName"; //$NON-NLS-1$
	
	/** The property key for the destination table name */
	public static final String DESTINATION_TABLE_NAME = "destinationTableName"; //$NON-NLS-1$
	
	/** The property key for the validate when created flag */
	public static final String VALIDATE_WHEN_CREATED = "validateWhenCreated"; //$NON-NLS-1$
	
}
