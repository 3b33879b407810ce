/*
 * Property keys for a table map, shared by TableMapPropertySource, which builds descriptors under
 * these ids, and TableMapSection, which binds its fields to them, so both sides use the same ten
 * ids.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

public interface TableMapProperties {

	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String SOURCE_CREATOR_ID_1 = "sourceCreatorID1";
	public static final String SOURCE_CREATOR_ID_2 = "sourceCreatorID2";
	public static final String DEFAULT_COLUMN_MAP_ID = "defaultColumnMapId";
	public static final String SOURCE_TYPE_1 = "sourceType1";
	public static final String SOURCE_VALUE_1 = "sourceValue1";
	public static final String SOURCE_TYPE_2 = "sourceType2";
	public static final String SOURCE_VALUE_2 = "sourceValue2";
	public static final String VALIDATION_RULE = "validationRule";

}
