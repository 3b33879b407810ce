/*
 * Exposes a table assignment's name, left value, right value and column map name to the Eclipse
 * property view as four plain text descriptors keyed by the TableAssignmentProperties constants.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This <code>TableAssignmentPropertySource</code> class implements an {@link IPropertySource} for a 
 * TableAssignment model object.
 * 
 * @see IPropertySource
 * 
 */
public class TableAssignmentPropertySource extends AbstractDefinitionPropertySource implements
		TableAssignmentProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// TableAssignmentSection keys its left=right name syncing on these same constants, so
		// renaming one of them breaks the link between NAME and the LEFT and RIGHT values.
		return new IPropertyDescriptor[] { 
				new TextPropertyDescriptor( NAME, "Name"), 
				new TextPropertyDescriptor( LEFT, "Left"), 
				new TextPropertyDescriptor( RIGHT, "Right"), 
				new TextPropertyDescriptor( COLUMN_MAP_NAME, "Column Map Name") 
		};
	}
}
