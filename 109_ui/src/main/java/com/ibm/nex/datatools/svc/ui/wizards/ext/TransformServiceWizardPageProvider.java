/*
 * Gives wizard behavior for the transform service type under a fixed type id. It binds no default
 * policies and adds no wizard pages: getPages returns null, isHasPages returns false, and both
 * setters ignore their argument. On finish it builds the service through the inherited
 * createService.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class TransformServiceWizardPageProvider extends
		AbstractExecutorServiceWizardPageProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	@Override
	public void addDefaultPolicyBindings(ServiceAccessPlan dataAccessPlan)
	 throws CoreException {
		// no default policy bindings are added for this service
	}

	@Override
	public String getServiceTypeId() {
		// This id must match the transform service type that the wizard looks up.
		return "com.ibm.nex.datatools.svc.ui.transformService";
	}

	@Override
	public Service onServiceWizardFinish() throws CoreException {
		return createService(true);
	}

	@Override
	public List<BaseContextPage> getPages() {
		return null;
	}

	public boolean isHasPages() {
		return false;
	}

	public void setHasPages(boolean hasPages) {

	}

	public void setPages(List<BaseContextPage> pages) {

	}

	@Override
	public void dispose() {
		
	}

	@Override
	public boolean isFileODSAsSource() {
		//This service is not purposed as a file ods
		return false;
	}

}
