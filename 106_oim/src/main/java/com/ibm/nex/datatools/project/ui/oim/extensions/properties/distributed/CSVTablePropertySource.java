/*
 * Declares the two property-sheet keys of a CSV table, constraintName and parentName, as text
 * descriptors. CSVTableSection creates its text fields with the same constants.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class defines the properties used in the property sheet for the
 * CSV table.
 */
public class CSVTablePropertySource extends
		AbstractDefinitionPropertySource implements CSVTableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The ids come from CSVTableProperties, so the keys stay in step with the section as long
		// as both use the constants. A new array is returned on each call.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(CONSTRAINT_NAME, "Constraint Name"),
				new TextPropertyDescriptor(PARENT_NAME, "Parent Name")
		};
	}

}
