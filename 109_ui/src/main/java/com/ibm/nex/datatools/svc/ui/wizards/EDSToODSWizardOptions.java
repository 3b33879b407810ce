/*
 * Service wizard options whose target model provider starts as an ODSTargetModelProvider created
 * per instance and can be replaced through the setter.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

public class EDSToODSWizardOptions implements ServiceWizardOptionsProvider {

	public static final String COPYRIGHT   =
		"\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private TargetModelProvider targetModelProvider = new ODSTargetModelProvider();
	
	public TargetModelProvider getTargetModelProvider() {
		return targetModelProvider;
	}

	public void setTargetModelProvider(TargetModelProvider targetModelProvider) {
		this.targetModelProvider = targetModelProvider;
	}
	
}
