package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This <code>DeleteRequestProperties</code> interface enumerates the property names defined in a <code>DeleteRequest</code>
 * definition.
 */
public interface DeleteRequestProperties {
	
	/**
	 * The property name
	 */
	public static final String NAME = "name";

	/**
	 * The property name
	 */
	public static final String DESCRIPTION = "description";

	/**
	 * The property name
	 */
	public static final String EXTRACT_FILE_NAME = "extractFileName";

	/**
	 * The property name
	 */
	public static final String CONTROL_FILE_NAME = "controlFileName";

	/**
	 * The property name
	 */
	public static final String DISCARD_ROW_LIMIT = "discardRowLimit";

	/**
	 * The property name
	 */
	public static final String COMMIT_FREQUENCY = "commitFrequency";

	/**
	 * The property name
	 */
	public static final String LOCK_TABLES = "lockTables";

	/**
	 * The property name
	 */
	public static final String COMPARE_ROW_CONTENTS = "compareRowContents";

	/**
	 * The property name
	 */
	public static final String REVIEW_ARCHIVE_DELETE_LIST = "reviewArchiveDeleteList";

	/**
	 * The property name
	 */
	public static final String IS_SOURCE_FILE_ARCHIVE = "isSourceFileArchive";

}
