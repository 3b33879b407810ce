package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class defines the properties used in the property sheet for the
 * CSV settings.
 */
public class CSVSettingsPropertySource extends
		AbstractDefinitionPropertySource implements CSVSettingsProperties {

	/**
	 * Each class carries its own copy of this notice so it stays with the class when it is
	 * compiled.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The descriptor uses the shared constant so that its id matches the text the section
		// creates.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(START_TABLE_NAME, "Start Table Name")
		};
	}

}
