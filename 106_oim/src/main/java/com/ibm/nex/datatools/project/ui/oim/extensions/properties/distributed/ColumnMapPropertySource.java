/*
 * Supplies the property descriptors for a column map: nine text descriptors, one per key in
 * ColumnMapProperties, each paired with a display label. The validation rule and the true/false
 * flag are described as plain text here, even though ColumnMapSection edits those two through
 * choice combos.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Describes and source the column map in a column map range for use with the property section and property source facilities.
 *
  */
public class ColumnMapPropertySource extends
		AbstractDefinitionPropertySource implements ColumnMapProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Each id is the same key constant the section passes when it creates its control, so a
		// renamed key must change in ColumnMapProperties alone to keep descriptor and control
		// aligned.
		IPropertyDescriptor[] descriptors = new IPropertyDescriptor[] {
			new TextPropertyDescriptor(NAME, "Name"),
				
			new TextPropertyDescriptor(DESCRIPTION, "Description"),

			new TextPropertyDescriptor(VALIDATION_RULE, "Validation Rule"),

			new TextPropertyDescriptor(SERVER, "Server"),

			new TextPropertyDescriptor(NON_EXISTANT_DESTINATION_USES_SOURCE, "Non Existant Destination Uses Source"),

			new TextPropertyDescriptor(SOURCE_EXTRACT_FILE_NAME, "Source Extract File Name"),

			new TextPropertyDescriptor(DESTINATION_EXTRACT_FILE_NAME, "Destination Extract File Name"),

			new TextPropertyDescriptor(SOURCE_TABLE_NAME, "Source Table Name"),

			new TextPropertyDescriptor(DESTINATION_TABLE_NAME, "Destination Table Name")
		};
		return descriptors;	
	}
}
