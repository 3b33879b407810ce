/*
 * Describes the twelve access definition properties as text descriptors. Each is keyed by a
 * constant from AccessDefinitionProperties and shown under a fixed English label.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This class provides the property source for a distributed
 * {@link AccessDefinition}.
 */
public class AccessDefinitionPropertySource extends
		AbstractDefinitionPropertySource implements AccessDefinitionProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Every key gets a plain TextPropertyDescriptor, even those the section edits with combos,
		// such as USE_NEW and TYPE. AccessDefinitionSection looks up an instance of this class by
		// type, both to read the AccessDefinition and to reset COLUMN_NAME, so these ids are the
		// same strings the section binds.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(NAME,
						"Name"),
				new TextPropertyDescriptor(
						DESCRIPTION,
						"Description"),
				new TextPropertyDescriptor(
						DEFAULT_QUALIFIER,
						"Default Qualifier"),
				new TextPropertyDescriptor(
						START_TABLE_NAME,
						"Start Table Name"),
				new TextPropertyDescriptor(
						USE_NEW,
						"Use New"),
				new TextPropertyDescriptor(
						COLUMN_NAME,
						"Column Name"),
				new TextPropertyDescriptor(
						ROW_COUNT,
						"Row Count"),
				new TextPropertyDescriptor(
						VALUE_COUNT,
						"Value Count"),
				new TextPropertyDescriptor(
						TYPE,
						"Type"),
				new TextPropertyDescriptor(
						LOCAL_ROW_LIST_DEFINITION,
						"Local Row List Definition"),
				new TextPropertyDescriptor(
						FILE_NAME,
						"File Name"),
				new TextPropertyDescriptor(
						SERVER,
						"Server") };
	}

}
