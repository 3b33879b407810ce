package com.ibm.nex.datatools.svc.ui.wizards;

/**
 * The options of a new service wizard contributed for a service type.
 */
public interface ServiceWizardOptionsProvider {

	/**
	 * ODSTargetModelProvider is one such provider, adding no pages.
	 */
	public TargetModelProvider getTargetModelProvider();

	public void setTargetModelProvider(TargetModelProvider targetModelProvider);
}
