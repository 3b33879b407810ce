/*
 * Declares the thirteen property descriptors for an access definition relationship, one for each
 * key inherited from AccessDefinitionRelationshipProperties.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This property source maps the properties of an access definition relationship to the appropriate property descriptors
 * 
 * 
 */
public class AccessDefinitionRelationshipPropertySource extends AbstractDefinitionPropertySource implements
		AccessDefinitionRelationshipProperties {

	/**
	 * The copyright declaration
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * A new array is built on every call, in the same order as the key declarations.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Every entry is a text descriptor, so status, type and the limit values are all shown and
		// edited as plain strings here, whatever widgets the matching section uses.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(NAME, "Name"),
				new TextPropertyDescriptor(STATUS, "Status"),
				new TextPropertyDescriptor(QUESTION_1, "Question 1"),
				new TextPropertyDescriptor(QUESTION_2, "Question 2"),
				new TextPropertyDescriptor(TYPE, "Type"),
				new TextPropertyDescriptor(HAS_DUPLICATE_RELATIONSHIPS, "Has Duplicate Relationships"),
				new TextPropertyDescriptor(CHILD_LIMIT, "Child Limit"),
				new TextPropertyDescriptor(PARENT_TABLE_NAME, "Parent table name"),
				new TextPropertyDescriptor(PARENT_TABLE_ACCESS, "Parent table access"),
				new TextPropertyDescriptor(PARENT_KEY_LIMIT, "Parnt key limit"),
				new TextPropertyDescriptor(CHILD_TABLE_NAME, "Child table name"),
				new TextPropertyDescriptor(CHILD_TABLE_ACCESS, "Child table access"),
				new TextPropertyDescriptor(CHILD_KEY_LIMIT, "Child key limit")
				};
	}
}
