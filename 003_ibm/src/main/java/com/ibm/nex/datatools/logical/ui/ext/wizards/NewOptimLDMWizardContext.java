/*
 * Holds the template descriptor chosen in the new logical data model wizard, alongside whatever
 * state the base context class keeps, through a plain getter and setter.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.TemplateTypeDescriptor;

/**
 * Wizard context that holds the selected template.
 * @see BaseLDMWizardContext
 *
 */
public class NewOptimLDMWizardContext extends BaseLDMWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	private TemplateTypeDescriptor selectedTemplate;

	public TemplateTypeDescriptor getSelectedTemplate() {
		return selectedTemplate;
	}

	/**
	 * Stores the value as given, with no null check or validation, so the getter returns null
	 * until a template is set.
	 */
	public void setSelectedTemplate(TemplateTypeDescriptor selectedTemplate) {
		this.selectedTemplate = selectedTemplate;
	}
	
}
