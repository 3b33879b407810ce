/*
 * Exposes a CSV table's only property, its destination dataset, as one text-edited descriptor.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The property source for {@link CSVTable} objects.
 */
public class CSVTablePropertySource extends
		AbstractDefinitionPropertySource implements CSVTableProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The key constant comes from CSVTableProperties and is shared with CSVTableSection, so a
		// change to it reaches both sides.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(DESTINATION_DATASET,
						"Destination Dataset"), };
	}
}
