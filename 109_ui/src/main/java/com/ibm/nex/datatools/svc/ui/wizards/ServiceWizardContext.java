/*
 * Declares the state that the pages of a new service wizard share: pages write their choices
 * through these setters, and target model providers and the finishing wizard read them back.
 * Because it also extends the project name, logical model and data access plan provider
 * interfaces, one context object can be passed wherever any of those is expected. A wizard
 * registers itself through setServiceWizard, as the target model select wizard does in its
 * constructor.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.wizard.Wizard;

/**
 * The state of a new service wizard: the service type, template and name, the
 * project, the source and target logical models, the data access plan and
 * the source-to-target map.
 */
public interface ServiceWizardContext extends ProjectNameProvider, LogicalModelProvider, DataAccessPlanProvider {

	public ServiceTypeDescriptor getSelectedServiceType();

	public void setSelectedServiceType(ServiceTypeDescriptor serviceType);

	public TemplateTypeDescriptor getSelectedTemplateType();

	public void setSelectedTemplateType(TemplateTypeDescriptor templateType);

	public String getServiceName();

	public void setServiceName(String serviceName);

	public PolicyBinding getSourceToTargetMap();

	public void setSourceToTargetMap(PolicyBinding sourceToTargetMap);

	public ProjectNameProvider getProjectNameProvider();

	public void setProjectNameProvider(ProjectNameProvider projectNameProvider);

	public boolean isSourceOptimModel();

	public void setSourceOptimModel(boolean optimModel);

	public IFile getSourceLogicalModelFile();

	public void setSourceLogicalModelFile(IFile file);

	/**
	 * The source root package has no setter here, so how it is obtained is left to the
	 * implementation.
	 */
	public com.ibm.db.models.logical.Package getSourceLogicalModelRootPackage();

	/**
	 * The target model select wizard finishes only while this returns non-null.
	 */
	public IFile getTargetLogicalModelFile();

	public void setTargetLogicalModelFile(IFile file);

	public com.ibm.db.models.logical.Package getTargetLogicalModelRootPackage();

	public IFile getOriginalSourceModelFile();

	public void setOriginalSourceModelFile(IFile sourceLogicalModelFile);

	public Wizard getServiceWizard();

	public void setServiceWizard(Wizard svcWizard);
}
