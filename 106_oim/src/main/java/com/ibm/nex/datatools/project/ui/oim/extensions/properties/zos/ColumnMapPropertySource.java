/*
 * Lists a column map's six properties as text-edited descriptors keyed by ColumnMapProperties
 * constants.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The property source for {@link ColumnMap} objects.
 */
public class ColumnMapPropertySource extends
		AbstractDefinitionPropertySource implements ColumnMapProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The order matches ColumnMapSection. The validate-when-created flag is a text descriptor
		// here, although the section edits it with an OnOffChoice combo.
		return new IPropertyDescriptor[] {
			new TextPropertyDescriptor(NAME, "Name"),
			new TextPropertyDescriptor(DESCRIPTION, "Description"),
			new TextPropertyDescriptor(SOURCE_EXTRACT_FILE_NAME, "Source Extract File Name"),
			new TextPropertyDescriptor(SOURCE_TABLE_NAME, "Source Table Name"),
			new TextPropertyDescriptor(DESTINATION_TABLE_NAME, "Destination Table Name"),
			new TextPropertyDescriptor(VALIDATE_WHEN_CREATED, "Validate When Created"),
		};
	}

}
