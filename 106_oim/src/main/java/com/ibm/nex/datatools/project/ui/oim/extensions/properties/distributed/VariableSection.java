/*
 * Builds three text fields for a variable's name, prompt and default value, keyed by the same
 * VariableProperties constants that VariablePropertySource uses for its descriptors.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;

/**
 * This <code>VariableSection</code> implements an AbstractDefinitionPropertySection for a 
 * Variable model object.
 * 
 * 
 */
public class VariableSection extends AbstractDefinitionPropertySection implements
		VariableProperties {


	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		// No verify listener is attached to any of these fields, unlike the numeric fields in
		// TableSection.
		createText(parent, NAME, Messages.VariableSection_NameLabel);
		createText(parent, PROMPT, Messages.VariableSection_PromptLabel);
		createText(parent, DEFAULT_VALUE, Messages.VariableSection_DefaultValueLabel);
	}
}
