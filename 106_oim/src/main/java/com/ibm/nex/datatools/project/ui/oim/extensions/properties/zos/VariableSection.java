/*
 * Creates the variable editor as three plain text fields for name, prompt and default value, bound
 * to the VariableProperties keys. None of them has a verify listener or a combo, so each field
 * takes whatever text is typed.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;

public class VariableSection extends AbstractDefinitionPropertySection
		implements VariableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	protected void doCreateControls(Composite parent) {

		createText(parent, NAME, Messages.VariableSection_NameLabel);

		createText(parent, PROMPT, Messages.VariableSection_PromptLabel);

		createText(parent, DEFAULT_VALUE,
				Messages.VariableSection_DefaultValueLabel);
		
	}
}
