/*
 * Assembles a new `Service` model from the wizard's property context and returns it. The source
 * model path, the data access plan and the selected entities come first. The plan is created or
 * looked up, tagged and saved by the inherited `createUpdateDataAccessPlan`. The service type and
 * template, the target model and the update policy are then fed into a `DefaultServiceBuilder`.
 * The context is cast to `LogicalModelProvider`, `ProjectNameProvider`, `DataAccessPlanProvider`
 * and `ServiceWizardContext`, so it must implement all four. When a target model exists, it gets a
 * reference to the new service and is saved before the service is built.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.DefaultServiceBuilder;
import com.ibm.nex.core.models.svc.ServiceBuilder;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.UpdatePolicyType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractExecutorServiceWizardPageProvider extends
		BaseServiceWizardPageProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * `transformService` true targets the source model itself with an UPDATE policy and an
	 * automatic self-mapping. False takes the target model, mapping and operation from the
	 * context. Returns null if building the service fails.
	 */
	protected Service createService(boolean transformService)
			throws CoreException {
		IFile ldmFile = ((LogicalModelProvider) svcWizardContext).getLogicalModelFile();
		com.ibm.db.models.logical.Package ldm = ((LogicalModelProvider) svcWizardContext).getLogicalModelRootPackage();
		// For example, project "P" and model file "M.ldm" give "P/M.ldm". `servicePath` below has
		// the same form.
		String modelPath = String.format("%s/%s",
				((ProjectNameProvider) svcWizardContext).getProjectName(),
				ldmFile.getName());
		
		String serviceFileName = svcWizardContext.getStringProperty("com.ibm.nex.datatools.svc.ui.serviceFileName");
		String servicePath = String.format("%s/%s",
				((ProjectNameProvider) svcWizardContext).getProjectName(),
				serviceFileName);
		
		// get the data access plan from this model
		DataAccessPlan dataAccessPlan = createUpdateDataAccessPlan();
		
		// determine if we've selected some entities in the new dap wizard
		List<Entity> selectedEntities = new ArrayList<Entity>();
		
		// A new plan takes its entities from the wizard pages. An existing plan derives them from
		// its selection policy within the source model.
		if (((DataAccessPlanProvider) svcWizardContext).isNewDataAccessPlan()) {
			// get the selected entities to use when creating the target
			// model
			selectedEntities = getSelectedEntities();
		} else {
			PolicyBinding selectionPolicyBinding = ServiceModelHelper.getSelectionPolicy(dataAccessPlan);
			selectedEntities = ServiceUIHelper.getSelectedEntities(selectionPolicyBinding, ldm);
		}
		
		ServiceBuilder serviceBuilder = new DefaultServiceBuilder();
		
		ServiceTypeDescriptor serviceType = ((ServiceWizardContext) svcWizardContext)
				.getSelectedServiceType();
		
		if (serviceType != null) {
			serviceBuilder.setServiceType(serviceType.getId());
			
			String serviceTemplateType = null;
			
			// Only the first template of the service type is used, and none is set when the type
			// has no templates.
			if (serviceType.getTemplates().size() > 0) {
				serviceTemplateType = serviceType.getTemplates().get(0).getId();
				serviceBuilder.setTemplateType(serviceTemplateType);
			}
		}
		
		// determine the target model
		IFile targetModelFile = null;
		com.ibm.db.models.logical.Package targetLDM = null;
		// INSERT stays in effect when no target operation property is set.
		UpdatePolicyType updatePolicyType = UpdatePolicyType.INSERT;
		PolicyBinding sourceToTargetMapping = null;
		
		if (transformService) {
			updatePolicyType =UpdatePolicyType.UPDATE;
			// populate the target near identical to the source.
			targetModelFile = ldmFile; 
			targetLDM = ldm;
			// Maps the source model onto itself, so source and target paths are both `modelPath`.
			sourceToTargetMapping = PolicyModelHelper.createAutoMap(modelPath, modelPath, ldm, ldm);
		} else {
			// get the operation type so that we can set the update policy
			// accordingly.
			String updateOperationString = 
					this.svcWizardContext.getStringProperty("com.ibm.nex.datatools.svc.ui.targetOperationType");
			
			if (updateOperationString != null) {
				updatePolicyType = UpdatePolicyType.getByName(updateOperationString);
			}

			targetModelFile = ((ServiceWizardContext) svcWizardContext).getTargetLogicalModelFile();
			targetLDM = ((ServiceWizardContext) svcWizardContext).getTargetLogicalModelRootPackage();
			sourceToTargetMapping =  ((ServiceWizardContext) svcWizardContext).getSourceToTargetMap();
		}
		
		// Nests the plan name under the model path, for example "P/M.ldm/Plan1".
		String dataAccessPlanPath = String.format("%s/%s",
				modelPath, dataAccessPlan.getName());
		
		serviceBuilder.setSourceAccessPlanPath(dataAccessPlanPath);
		serviceBuilder.setSourceAccessPlan(dataAccessPlan);
		
		serviceBuilder
				.setSourceToTargetMapPolicy(sourceToTargetMapping);
		
		// Without a target model, no update policy or target reference is made, and only an
		// information dialog about the service file name is shown.
		if (targetLDM != null) {
			String targetModelPath = String.format("%s/%s",
					((ProjectNameProvider) svcWizardContext).getProjectName(),
					targetModelFile.getName());
			try {
				List<Entity> targetEntities = new ArrayList<Entity>();
				PolicyBinding updatePolicyBinding = null;
				
				// With a mapping, the update policy follows the mapping. Otherwise an automatic
				// policy is built directly against the target model.
				if (sourceToTargetMapping != null) {
					updatePolicyBinding = ServiceUIHelper.createUpdatePolicyForMappingPolicy(
							 selectedEntities,
							 updatePolicyType,
							 sourceToTargetMapping,
							 true);
				} else {
					updatePolicyBinding = ServiceUIHelper.createAutoUpdatePolicy(targetModelPath, 
							selectedEntities, targetLDM, updatePolicyType, false, targetEntities);
				}
					
				updatePolicyBinding.setName("Default");
				serviceBuilder.setTargetUpdatePolicy(updatePolicyBinding);

				NamedReference targetSvcReference = ServiceModelHelper
						.getServiceReference(targetLDM);

				// Reuses the service reference already on the target model, or creates one typed
				// with the simple name "Service".
				if (targetSvcReference == null) {
					targetSvcReference = SvcFactory.eINSTANCE
							.createNamedReference();
					targetSvcReference.setType(Service.class.getSimpleName());
				}

				targetSvcReference.getReferences().add(servicePath);
				AnnotationHelper.addObjectExtension(targetLDM,
						targetSvcReference);

				// The model is saved only when it belongs to a resource. A save `IOException` is
				// logged, and the method carries on.
				if (targetLDM.eResource() != null) {
					try {
						ModelUIHelper.saveAndRefreshResource(targetLDM
								.eResource());
					} catch (IOException e) {
						ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
					}
				}

			} catch (CoreException e) {
				// A policy failure is logged and reported, but the service is still built below,
				// just without a target update policy.
				ServiceUIPlugin
						.getDefault()
						.log("com.ibm.nex.datatools.svc.ui",
								Messages.TargetModel_Selector_OpenError_Message,
								e);
				MessageDialog
						.openError(
								Display.getDefault().getActiveShell(),
								Messages.TargetModel_Selector_MapError_Title,
								Messages.TargetModel_Selector_MapError_Message);
			}
		} else {
			String message = MessageFormat.format(Messages.NewServiceWizardPage_fileNameChangeMessage,
					new Object[] {serviceFileName});
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), 
					Messages.NewServiceWizardPage_fileNameChangeTitle, message);
		}

		try {
			// set the name of the service ...
			serviceBuilder.setName(serviceFileName);

			Service service = null;

			// The build result is cast to `Service`, and its access plan is cast to
			// `ServiceAccessPlan`.
			service = (Service) serviceBuilder.build();
			ServiceAccessPlan serviceAccessPlan = 
					((ServiceAccessPlan) service.getAccessPlan());

			// Target policy stores are added only when a target model exists, matching the branch
			// above.
			if (targetLDM != null) {
				ModelUIHelper
						.updateServiceWithTargetPolicyStores(targetLDM,
								serviceAccessPlan, dataAccessPlan);
			}

			return service;


		} catch (Exception e) {

			// Any failure while building is logged and shown in an error dialog, and the method
			// then returns null.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
							Messages.ServiceBuildError_Message, e);
			MessageDialog.openError(Display.getDefault().getActiveShell().getShell(),
					Messages.ServiceBuildError_Title,
					Messages.ServiceBuildError_Message);
		}

		return null;
	}


}
