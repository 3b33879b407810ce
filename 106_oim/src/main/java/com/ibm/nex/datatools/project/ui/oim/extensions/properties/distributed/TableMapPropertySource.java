/*
 * Supplies the property view with eleven text descriptors for a table map: its name, description,
 * two source qualifiers, default column map id, two source type and value pairs, validation rule
 * and server. Each descriptor is keyed by a TableMapProperties constant.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This <code>TableMapPropertySource</code> class implements an {@link IPropertySource} for a 
 * TableMap model object.
 * 
 * @see IPropertySource
 * 
 */
public class TableMapPropertySource extends AbstractDefinitionPropertySource implements
		TableMapProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// TableMapSection binds its controls with the same constants, so each descriptor id and
		// control key names the same model property; adding a property means adding it in both
		// classes.
		return new IPropertyDescriptor[] { 
				new TextPropertyDescriptor( NAME, "Name"), 
				new TextPropertyDescriptor( DESCRIPTION, "Description"),
				new TextPropertyDescriptor( SOURCE_QUALIFIER_1, "Source Qualifier 1"),
				new TextPropertyDescriptor( SOURCE_QUALIFIER_2, "Source Qualifier 2"), 
				new TextPropertyDescriptor( DEFAULT_COLUMN_MAP_ID, "Default Column Map Id"),
				new TextPropertyDescriptor( SOURCE_TYPE_1, "Source Type 1"), 
				new TextPropertyDescriptor( SOURCE_VALUE_1, "Source Value 1"), 
				new TextPropertyDescriptor( SOURCE_TYPE_2, "Source Type 2"), 
				new TextPropertyDescriptor( SOURCE_VALUE_2, "Source Value 2"), 
				new TextPropertyDescriptor( VALIDATION_RULE, "Validation Rule"),
				new TextPropertyDescriptor( SERVER, "Server") 
		};		
	}
}
