/*
 * Supplies eight text property descriptors for a column, one per key in ColumnProperties, each
 * paired with a display label.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Describes and source the column in a column range for use with the property section and property source facilities.
 *
  */
public class ColumnPropertySource extends
		AbstractDefinitionPropertySource implements ColumnProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Displayed, heading display, heading position, native LOB and extract are described as
		// plain text here, while ColumnSection edits them through choice combos.
		IPropertyDescriptor[] descriptors = new IPropertyDescriptor[] {
			new TextPropertyDescriptor(NAME, "Name"),
				
			new TextPropertyDescriptor(DISPLAYED, "Displayed"),

			new TextPropertyDescriptor(HEADING_DISPLAY, "Heading Display"),

			new TextPropertyDescriptor(HEADING_POSITION, "Heading Position"),

			new TextPropertyDescriptor(NATIVE_LOB, "Native LOB"),

			new TextPropertyDescriptor(EXTRACT, "Extract"),

			new TextPropertyDescriptor(ASSOCIATION, "Association"),

			new TextPropertyDescriptor(PREDICATE, "Predicate")
		};
		return descriptors;	
	}
}
