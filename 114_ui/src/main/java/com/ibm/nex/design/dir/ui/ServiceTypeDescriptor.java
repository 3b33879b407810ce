package com.ibm.nex.design.dir.ui;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.design.dir.ui.wizards.ServiceWizardPageProvider;

/**
 * A service type that can be created in the design directory, with the provider of its wizard pages.
 */
public class ServiceTypeDescriptor extends AbstractNonOISDescriptor {

	/**
	 * Stays null when the service type names no serviceWizardPageProvider.
	 */
	private ServiceWizardPageProvider wizardPageProvider;

	public ServiceTypeDescriptor(String id, String label, String description) {
		super(id, label, description);
	}

	public ServiceWizardPageProvider getWizardPageProvider() {
		return wizardPageProvider;
	}

	public void setWizardPageProvider(ServiceWizardPageProvider wizardPageProvider) {
		this.wizardPageProvider = wizardPageProvider;
	}
}
