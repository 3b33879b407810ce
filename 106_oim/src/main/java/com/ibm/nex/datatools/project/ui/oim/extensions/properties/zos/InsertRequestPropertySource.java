/*
 * Supplies the eleven property descriptors of an insert request to the inherited property-source
 * code through createPropertyDescriptors. Each InsertRequestProperties id is paired with a
 * hard-coded English display name. InsertRequestSection builds its controls from the same ids.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The <code>PropertySource</code> implementation for a <code>InsertRequest</code> property source.
 */
public class InsertRequestPropertySource extends AbstractDefinitionPropertySource
		implements InsertRequestProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// A new array of text descriptors is built on every call. The entry order follows
		// InsertRequestSection's control order rather than the interface, where the insert method
		// is declared right after the table map name.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(NAME, "Name"),
				new TextPropertyDescriptor(DESCRIPTION, "Description"),
				new TextPropertyDescriptor(SOURCE_FILE_NAME, "Source File Name"),
				new TextPropertyDescriptor(CONTROL_FILE_NAME, "Control File Name"),
				new TextPropertyDescriptor(TABLE_MAP_NAME, "Table Map Name"),
				new TextPropertyDescriptor(DISCARD_ROW_LIMIT, "Discard Row Limit"),
				new TextPropertyDescriptor(COMMIT_FREQUENCY, "Commit Frequency"),
				new TextPropertyDescriptor(LOCK_TABLES, "Lock Tables"),
				new TextPropertyDescriptor(INSERT_METHOD, "Insert Method"),
				new TextPropertyDescriptor(DELETE_BEFORE_INSERT_METHOD, "Delete Before Insert Method"),
				new TextPropertyDescriptor(COMMIT_DELETE_METHOD, "Commit Delete Method")
		};
	}

}
