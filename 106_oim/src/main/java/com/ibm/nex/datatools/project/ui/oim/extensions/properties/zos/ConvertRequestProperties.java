package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * The property keys for {@link ConvertRequest} objects.
 */
public interface ConvertRequestProperties {

	/** The property key for name */
	public static final String NAME = "name"; //$NON-NLS-1$

	/** The property key for description */
	public static final String DESCRIPTION = "description"; //$NON-NLS-1$

	/** The property key for source filetype */
	public static final String SOURCE_FILE_TYPE = "sourceFileType"; //$NON-NLS-1$
	
	/** The property key for the source filename */
	public static final String SOURCE_FILE_NAME = "sourceFileName"; //$NON-NLS-1$

	/** The property key for overwriting the source file */
	public static final String OVERWRITE_SOURCE_FILE = "overwriteSourceFile"; //$NON-NLS-1$

	/** The property key for the destination filetype */
	public static final String DESTINATION_FILE_TYPE = "destinationFileType"; //$NON-NLS-1$

	/** The property key for the destination filename */
	public static final String DESTINATION_FILE_NAME = "destinationFileName"; //$NON-NLS-1$

	/** The property key for the control filename */
	public static final String CONTROL_FILE_NAME = "controlFileName"; //$NON-NLS-1$

	/** The property key for the table map name */
	public static final String TABLE_MAP_NAME = "tableMapName"; //$NON-NLS-1$

	/** The property key for the discard row limit */
	public static final String DISCARD_ROW_LIMIT = "discardRowLimit"; //$NON-NLS-1$

	/** The property key for sort rows */
	public static final String SORT_ROWS = "sortRows"; //$NON-NLS-1$

}
