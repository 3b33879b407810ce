/*
 * Holds the property keys of a convert request. ConvertRequestPropertySource and
 * ConvertRequestSection both use these keys, so their descriptors and controls address the same
 * attributes.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * A list of the properties in a convert request range for use with the property section and property source facilities.
 *
  */
public interface ConvertRequestProperties {
	static final String NAME = "name";
	
	static final String DESCRIPTION = "description";
	
	static final String SOURCE_FILE_TYPE = "sourceFileType";
	
	static final String SOURCE_FILE_NAME = "sourceFileName";
	
	static final String OVERWRITE_SOURCE_FILE = "overwriteSourceFile";
	
	static final String DESTINATION_FILE_TYPE = "destinationFileType";
	
	static final String DESTINATION_FILE_NAME = "destinationFileName";
	
	static final String CONTROL_FILE_NAME = "controlFileName";
	
	static final String ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION = "alwaysShowTableMapBeforeExecution";
	
	static final String TABLE_MAP_NAME = "tableMapName";
	
	static final String COMPRESS_DESTINATION_FILE = "compressDestinationFile";
	
	static final String DELETE_CONTROL_FILE_IF_PROCESS_IS_SUCCESSFUL = "deleteControlFileIfProcessIsSuccessful";
	
	/**
	 * This is the one key whose text control in ConvertRequestSection gets an
	 * IntegerVerifyListener.
	 */
	static final String DISCARD_ROW_LIMIT = "discardRowLimit";
	
	static final String INCLUDE_FILE_ATTACHMENTS = "includeFileAttachments";
	
	/**
	 * The constant is named DISTRIBUTED_SERVER, but its key is "server", the same string
	 * ColumnMapProperties uses for its server property.
	 */
	static final String DISTRIBUTED_SERVER = "server";
}
