package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;

import java.util.List;

/**
 * Provides the target logical model of a service: the wizard pages choosing
 * it, and the chosen model.
 */
public interface TargetModelProvider extends LogicalModelProvider {

	/**
	 * May return an empty list when the target model needs no choice, as ODSTargetModelProvider
	 * does.
	 */
	public List<SkippableWizardPage> getTargetModelPages();

	public ServiceWizardContext getServiceWizardContext();

	public void setServiceWizardContext(ServiceWizardContext serviceWizardContext);

	/**
	 * Called when the service wizard finishes.
	 */
	public void OnWizardFinish();
}
