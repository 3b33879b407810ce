package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * A list of the properties in a column map range for use with the property section and property source facilities.
 *
 */
public interface ColumnMapProperties {
	/**
	 * These keys are the property ids shared by ColumnMapSection and ColumnMapPropertySource; a
	 * section control and its descriptor must use the same string.
	 */
	static final String NAME = "name";
	
	static final String DESCRIPTION = "description";
	
	static final String VALIDATION_RULE = "validationRule";
	
	static final String SERVER = "server";
	
	/**
	 * The spelling "Existant" is part of the key, so changing it would break the match with the
	 * property source.
	 */
	static final String NON_EXISTANT_DESTINATION_USES_SOURCE = "nonExistantDestinationUsesSource";
	
	static final String SOURCE_EXTRACT_FILE_NAME = "sourceExtractFileName";
	
	static final String DESTINATION_EXTRACT_FILE_NAME = "destinationExtractFileName";
	
	static final String SOURCE_TABLE_NAME = "sourceTableName";
	
	static final String DESTINATION_TABLE_NAME = "destinationTableName";
}
