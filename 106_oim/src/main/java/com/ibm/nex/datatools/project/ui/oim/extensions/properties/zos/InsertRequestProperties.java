package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This <code>InsertRequestProperties</code> interface enumerates the property names defined in an
 * <code>InsertRequest</code> definition.
 */
public interface InsertRequestProperties {
	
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
	public static final String SOURCE_FILE_NAME = "sourceFileName";

	/**
	 * The property name
	 */
	public static final String CONTROL_FILE_NAME = "controlFileName";

	/**
	 * The property name
	 */
	public static final String TABLE_MAP_NAME = "tableMapName";

	/**
	 * The property name
	 */
	public static final String INSERT_METHOD = "insertMethod";
	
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
	public static final String DELETE_BEFORE_INSERT_METHOD = "deleteBeforeInsertMethod";
	
	/**
	 * The property name
	 */
	public static final String COMMIT_DELETE_METHOD = "commitDeleteMethod";

}
