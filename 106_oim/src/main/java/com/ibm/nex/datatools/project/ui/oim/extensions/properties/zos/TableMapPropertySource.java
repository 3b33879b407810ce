/*
 * Describes the ten table map properties to the Eclipse properties framework, one
 * TextPropertyDescriptor per TableMapProperties key, each with a literal English display name.
 * Every property is described here as plain text, including the source types and validation rule
 * that TableMapSection edits through combos. In the returned array the default column map id comes
 * before the second source creator id, unlike the constant order in the interface.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class TableMapPropertySource extends AbstractDefinitionPropertySource
		implements TableMapProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
        // A new array is built on each call.
        return new IPropertyDescriptor[] {  
                                         new TextPropertyDescriptor(NAME, "Name"),
                                         new TextPropertyDescriptor(DESCRIPTION, "Description"),
                                         new TextPropertyDescriptor(SOURCE_CREATOR_ID_1, "Source Creator ID 1"),
                                         new TextPropertyDescriptor(DEFAULT_COLUMN_MAP_ID, "Default Column Map Id"),
                                         new TextPropertyDescriptor(SOURCE_CREATOR_ID_2, "Source Creator ID 2"),
                                         new TextPropertyDescriptor(SOURCE_TYPE_1, "Source Type 1"),
                                         new TextPropertyDescriptor(SOURCE_VALUE_1, "Source Value 1"),
                                         new TextPropertyDescriptor(SOURCE_TYPE_2, "Source Type 2"),
                                         new TextPropertyDescriptor(SOURCE_VALUE_2, "Source Value 2"),
                                         new TextPropertyDescriptor(VALIDATION_RULE, "Validation Rule"),
                                 };
	}
}
