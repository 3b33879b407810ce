/*
 * Declares the name, left and right keys of a column assignment as three text descriptors for the
 * property sheet.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class defines the properties used in the property sheet for the
 * column assignment.
 */
public class ColumnAssignmentPropertySource extends AbstractDefinitionPropertySource 
	implements ColumnAssignmentProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The ids come from ColumnAssignmentProperties, so any other code that uses those
		// constants addresses the same keys. All three are plain text descriptors with no combo or
		// numeric check, and the array is rebuilt on each call.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(NAME, "Name"),
				new TextPropertyDescriptor(LEFT, "Left"), 
				new TextPropertyDescriptor(RIGHT, "Right") 
		};
	}

}
