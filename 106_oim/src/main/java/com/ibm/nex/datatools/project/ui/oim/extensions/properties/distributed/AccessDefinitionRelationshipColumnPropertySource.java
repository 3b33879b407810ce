/*
 * Describes the six relationship column properties as text descriptors, keyed by the constants of
 * AccessDefinitionRelationshipColumnProperties and shown under fixed English labels.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class provides the property source for a distributed
 * {@link AccessDefinitionRelationshipColumn}.
 */
public class AccessDefinitionRelationshipColumnPropertySource extends
		AbstractDefinitionPropertySource implements
		AccessDefinitionRelationshipColumnProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The four ignore flags are plain text descriptors here, although the section edits them
		// with YesNoChoice combos. Both classes take their ids from the same constants, so the
		// descriptor ids match the keys the section binds.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(NAME,
						"Name"),
				new TextPropertyDescriptor(
						IGNORE_NULL_VALUE,
						"Ignore null column"),
				new TextPropertyDescriptor(
						IGNORE_BLANK_VALUE,
						"Ignore blank column"),
				new TextPropertyDescriptor(
						IGNORE_ZERO_LENGTH_VALUE,
						"Ignore zero length column"),
				new TextPropertyDescriptor(
						IGNORE_SPECIFIED_NUMBER,
						"Ignore specified number"),
				new TextPropertyDescriptor(
						NUMBER_TO_IGNORE,
						"Number to ignore") };
	}

}
