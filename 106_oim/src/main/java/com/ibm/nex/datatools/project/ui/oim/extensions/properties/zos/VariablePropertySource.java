/*
 * Describes a variable's three properties to the Eclipse properties framework as text descriptors
 * with literal English names. They are keyed by the VariableProperties constants, so they line up
 * with the fields VariableSection creates. A fresh array is returned on each call.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class VariablePropertySource extends AbstractDefinitionPropertySource
		implements VariableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
        return new IPropertyDescriptor[] {  
                                         new TextPropertyDescriptor(NAME, "Name"),
                                         new TextPropertyDescriptor(PROMPT, "Prompt"),
                                         new TextPropertyDescriptor(DEFAULT_VALUE, "Default Value"),
                                 };
	}
}
