package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.OptimLDMExtensionDescriptor;

/**
 * Information shared by the pages of an LDM wizard: the project and model
 * being written and the LDM extension chosen for them.
 */
public abstract class BaseLDMWizardContext {

	private String projectName;
	private String modelName;
	/**
	 * The setters store what they are given, null included; nothing here checks the values.
	 */
	private OptimLDMExtensionDescriptor selectedLDMExtension;

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setSelectedLDMExtension(OptimLDMExtensionDescriptor selectedLDMExtension) {
		this.selectedLDMExtension = selectedLDMExtension;
	}
}
