/*
 * Base for target model providers that holds the chosen logical model file and the service wizard
 * context. Setting the file also pushes it into the context, and the root package is read from the
 * context only when both a file and a context are present; otherwise it is null.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import org.eclipse.core.resources.IFile;

public abstract class AbstractTargetModelProvider implements TargetModelProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	protected IFile targetFile;
	protected ServiceWizardContext serviceWizardContext;
	
	public void OnWizardFinish() {
	}

	public IFile getLogicalModelFile() {
		return targetFile;		
	}

	public com.ibm.db.models.logical.Package getLogicalModelRootPackage() {
		if(targetFile != null){
			if(serviceWizardContext != null){
				return serviceWizardContext.getTargetLogicalModelRootPackage();
			}
		}
		return null;		
	}

	public void setLogicalModelFile(IFile modelFile) {
		this.targetFile = modelFile;
		// Needs setServiceWizardContext to have been called first: with no context this line
		// throws a NullPointerException after the field is already assigned.
		serviceWizardContext.setTargetLogicalModelFile(targetFile);		
	}

	public ServiceWizardContext getServiceWizardContext() {
		return serviceWizardContext;
	}

	public void setServiceWizardContext(ServiceWizardContext serviceWizardContext) {
		this.serviceWizardContext = serviceWizardContext;		
	}

}
