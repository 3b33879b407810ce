/*
 * Exposes a variable's name, prompt and default value to the property view as three text
 * descriptors keyed by VariableProperties constants.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This <code>VariablePropertySource</code> class implements an {@link IPropertySource} for a 
 * Variable model object.
 * 
 * @see IPropertySource
 * 
 */
public class VariablePropertySource extends AbstractDefinitionPropertySource implements
		VariableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource#createPropertyDescriptors()
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// All three entries are plain text descriptors, and VariableSection edits the same keys
		// with text fields, so no choice type or conversion sits between the two classes.
		return new IPropertyDescriptor[] { 
				new TextPropertyDescriptor( NAME, "Name"), 
				new TextPropertyDescriptor( PROMPT, "Prompt"),
				new TextPropertyDescriptor( DEFAULT_VALUE, "Default Value")
		};		
	}
}
