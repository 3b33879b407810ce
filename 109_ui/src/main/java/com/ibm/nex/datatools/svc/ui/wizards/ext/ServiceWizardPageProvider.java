package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.ui.properties.BasePropertyContextPageProvider;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import org.eclipse.core.runtime.CoreException;

/**
 * Provides wizard pages by service type.
 * 
 * 
 */
public interface ServiceWizardPageProvider extends
		BasePropertyContextPageProvider {
	/**
	 * Implementations supply the wizard pages and finishing logic for one service type, named by
	 * getServiceTypeId.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	/**
	 * Checks whether a file ODS model is selected as source.
	 * 
	 * @return
	 */
	public abstract boolean isFileODSAsSource();

	/**
	 * @return the svcType
	 */
	public String getServiceTypeId();

	/**
	 * Called when the finish button is clicked on the service creation wizard.
	 * Creates the service.
	 * 
	 * @return
	 * @throws CoreException 
	 */
	public abstract Service onServiceWizardFinish()
			throws CoreException;
	
	/**
	 * Adds default policy bindings to the service.
	 * 
	 */
	public void addDefaultPolicyBindings(ServiceAccessPlan serviceAccessPlan) throws CoreException;

	/**
	 * Disposes of all resources.
	 */
	public abstract void dispose();

}
