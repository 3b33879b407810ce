/*
 * Exposes a column assignment's name, left, right and source expression code as text-edited
 * descriptors keyed by ColumnAssignmentProperties constants.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The property source for {@link ColumnAssignment} objects.
 */
public class ColumnAssignmentPropertySource extends
		AbstractDefinitionPropertySource implements
		ColumnAssignmentProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// All four descriptors are text, although ColumnAssignmentSection edits LEFT and the
		// source expression code through combos. NAME has no control there and is kept as
		// "left=right".
		return new IPropertyDescriptor[] { 
				new TextPropertyDescriptor(NAME, "Name"),
				new TextPropertyDescriptor(LEFT, "Left"),
				new TextPropertyDescriptor(RIGHT, "Right"),
				new TextPropertyDescriptor(SOURCE_EXPRESSION_CODE, "Source expression code"),
				 };
	}
}
