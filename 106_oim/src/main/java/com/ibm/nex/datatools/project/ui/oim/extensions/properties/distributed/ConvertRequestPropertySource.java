/*
 * Supplies fifteen text property descriptors for a convert request, one for each key in
 * ConvertRequestProperties, each with a display label. The file types and yes/no options are plain
 * text descriptors here, although ConvertRequestSection edits them through combos.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Describes and source the convert request range for use with the property section and property source facilities.
 *
  */
public class ConvertRequestPropertySource extends
		AbstractDefinitionPropertySource implements ConvertRequestProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The descriptors follow the same order as the controls in ConvertRequestSection, with
		// server second, directly after name.
		IPropertyDescriptor[] descriptors = new IPropertyDescriptor[] {
			new TextPropertyDescriptor(NAME, "Name"),
			
			new TextPropertyDescriptor(DISTRIBUTED_SERVER, "Server"),
				
			new TextPropertyDescriptor(DESCRIPTION, "Description"),

			new TextPropertyDescriptor(SOURCE_FILE_TYPE, "Source File Type"),

			new TextPropertyDescriptor(SOURCE_FILE_NAME, "Source File Name"),

			new TextPropertyDescriptor(OVERWRITE_SOURCE_FILE, "Overwrite Source File"),

			new TextPropertyDescriptor(DESTINATION_FILE_TYPE, "Destination File Type"),

			new TextPropertyDescriptor(DESTINATION_FILE_NAME, "Destination File Name"),

			new TextPropertyDescriptor(CONTROL_FILE_NAME, "Control File Name"),

			new TextPropertyDescriptor(ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION, "Always Show Table Map Before Execution"),

			new TextPropertyDescriptor(TABLE_MAP_NAME, "Table Map Name"),

			new TextPropertyDescriptor(COMPRESS_DESTINATION_FILE, "Compress Destination File"),

			new TextPropertyDescriptor(DELETE_CONTROL_FILE_IF_PROCESS_IS_SUCCESSFUL, "Delete Control File If Process Is Successful"),

			new TextPropertyDescriptor(DISCARD_ROW_LIMIT, "Discard Row Limit"),

			new TextPropertyDescriptor(INCLUDE_FILE_ATTACHMENTS, "Include File Attachments")
		};
		return descriptors;	
	}
}
