/*
 * Describes the fourteen relationship properties as text descriptors keyed by the constants in
 * AccessDefinitionRelationshipProperties, listed in the same order in which the section creates
 * its controls.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class provides the property source for a distributed
 * {@link AccessDefinitionRelationship}.
 */
public class AccessDefinitionRelationshipPropertySource extends
		AbstractDefinitionPropertySource implements
		AccessDefinitionRelationshipProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Keys the section edits with combos still get plain text descriptors here. These include
		// STATUS, USAGE, both table access keys and IGNORE_CRITERIA_OPERATOR. So the descriptor
		// type does not follow the section's choice of widget.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(
						NAME,
						"Name"),
				new TextPropertyDescriptor(
						STATUS,
						"Status"),
				new TextPropertyDescriptor(
						USAGE,
						"Usage"),
				new TextPropertyDescriptor(
						QUESTION_1,
						"Question 1"),
				new TextPropertyDescriptor(
						QUESTION_2,
						"Question 2"),
				new TextPropertyDescriptor(
						LIMIT,
						"Limit"),
				new TextPropertyDescriptor(
						TYPE,
						"Type"),
				new TextPropertyDescriptor(
						PARENT_TABLE_NAME,
						"Parent table name"),
				new TextPropertyDescriptor(
						PARENT_TABLE_ACCESS,
						"Parent table access"),
				new TextPropertyDescriptor(
						PARENT_KEY_LIMIT,
						"Parnt key limit"),
				new TextPropertyDescriptor(
						CHILD_TABLE_NAME,
						"Child table name"),
				new TextPropertyDescriptor(
						CHILD_TABLE_ACCESS,
						"Child table access"),
				new TextPropertyDescriptor(
						CHILD_KEY_LIMIT,
						"Child key limit"),
				new TextPropertyDescriptor(
						IGNORE_CRITERIA_OPERATOR,
						"Ignore criteria operator") };
	}

}
