package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This interface defines the names of the properties that are applicable to instances of type AccessDefinition
 * 
 * 
 */
public interface AccessDefinitionProperties {
	String NAME = "name";
	String DESCRIPTION = "description";
	String DEFAULT_CREATOR_ID = "defaultCreatorID";
	String START_TABLE_NAME = "startTableName";
	String INITIAL_DISPLAY = "initialDisplay";
	String USE_NEW = "useNew";
	String POINT_AND_SHOOT_ROW_LIST_DATA_SET = "pointAndShootRowListDataSet";
	/**
	 * The "group/" prefix keeps these three ids apart from top-level ones; they are shown inside
	 * the group box of the access definition section.
	 */
	String COLUMN_NAME = "group/columnName";
	String ROW_COUNT = "group/rowCount";
	String VALUE_COUNT = "group/valueCount";
}
