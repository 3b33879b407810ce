/*
 * Builds the CSV table tab with two labelled text fields, bound to the constraintName and
 * parentName keys that CSVTablePropertySource also declares.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;

/**
 * This class defines the properties tab in the property sheet for the CSV
 * table.
 */
public class CSVTableSection extends AbstractDefinitionPropertySection implements CSVTableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(final Composite parent) {

		// Fields are created in the same order as the descriptors. Labels come from Messages,
		// while the property source uses fixed English names.
		createText(parent, CONSTRAINT_NAME, Messages.CSVTableSection_ConstraintNameLabel);
		createText(parent, PARENT_NAME, Messages.CSVTableSection_ParentNameLabel);
	}

}
