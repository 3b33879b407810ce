/*
 * Defines the property keys that the access definition property source and section share, so both
 * read and write the same values. Keys without a slash are top-level. The section places the keys
 * starting with group/ inside its group box, and those starting with pointAndShootState/ inside
 * its point-and-shoot box.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This interface defines static fields for distributed {@link AccessDefinition}
 * properties.
 */
public abstract interface AccessDefinitionProperties {

	public final static String NAME = "name";

	public final static String DESCRIPTION = "description";

	public final static String DEFAULT_QUALIFIER = "defaultQualifier";

	public final static String START_TABLE_NAME = "startTableName";

	public final static String USE_NEW = "useNew";

	public final static String COLUMN_NAME = "group/columnName";

	public final static String ROW_COUNT = "group/rowCount";

	public final static String VALUE_COUNT = "group/valueCount";

	public final static String TYPE = "pointAndShootState/type";

	public final static String LOCAL_ROW_LIST_DEFINITION = "pointAndShootState/localRowListDefinition";

	public final static String FILE_NAME = "pointAndShootState/fileName";

	public final static String SERVER = "pointAndShootState/server";

}
