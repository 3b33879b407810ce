/*
 * Supplies service wizard options whose target model provider starts as a
 * DefaultTargetModelProvider created per instance and can be replaced through the setter.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

public class DefaultServiceWizardOptions implements ServiceWizardOptionsProvider {


	public static final String COPYRIGHT   =
		"\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private TargetModelProvider targetModelProvider = new DefaultTargetModelProvider();
	
	public TargetModelProvider getTargetModelProvider() {
		return targetModelProvider;
	}

	public void setTargetModelProvider(TargetModelProvider targetModelProvider) {
		this.targetModelProvider = targetModelProvider;
	}
	

}
