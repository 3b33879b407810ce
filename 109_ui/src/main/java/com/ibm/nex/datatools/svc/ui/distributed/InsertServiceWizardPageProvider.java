/*
 * Supplies the wizard pages and the finishing logic for creating a distributed insert service that
 * reads from a file data store. getPages builds four pages once and caches them in the pages list,
 * which isHasPages reports on and dispose empties. addDefaultPolicyBindings appends a fixed,
 * ordered set of target policy bindings to an access plan. onServiceWizardFinish reads the logical
 * model, project name, service file name, source connection and target model from the shared
 * wizard context, builds the service with an InsertServiceBuilder, and registers the file data
 * store and model references on the resulting service access plan.
 */
package com.ibm.nex.datatools.svc.ui.distributed;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.InsertServiceBuilder;
import com.ibm.nex.core.models.svc.ServiceBuilder;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;
import com.ibm.nex.datatools.svc.ui.wizards.ext.BaseServiceWizardPageProvider;
import com.ibm.nex.datatools.svc.ui.wizards.ext.NewServiceWizardStatusPage;
import com.ibm.nex.datatools.svc.ui.wizards.ext.SourceTargetMapPage;
import com.ibm.nex.datatools.svc.ui.wizards.ext.TargetOptimConnectionSelectionPage;
import com.ibm.nex.datatools.svc.ui.wizards.ext.TargetOptimModelSelectorPage;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class InsertServiceWizardPageProvider extends BaseServiceWizardPageProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	/**
	 * Set as the service type by onServiceWizardFinish whenever the context has a selected service
	 * type; the descriptor's own value is never consulted.
	 */
	public static final String DISTRIBUTED_INSERT_REQUEST_ID = "com.ibm.nex.model.oim.distributed.InsertRequest";
	
	/**
	 * Page names handed to the page constructors in getPages, one per page.
	 */
	public static String TARGET_SELECT_DATA_SOURCE_PAGE = "CopyServiceWizardPageProvider_Select target data source";
	public static String TARGET_MODEL_SELECTOR = "CopyServiceWizardPageProvider_TargetModelSelectorPage";
	public static String SOURCE_TARGET_MAP_PAGE = "CopyServiceWizardPageProvider_SourceTargetMapPage";
	public static String STATUS_PAGE = "CopyServiceWizardPageProvider_StatusPage";

	/**
	 * Cache filled by getPages; empty means the pages were never built or were cleared by dispose,
	 * and callers receive this same list instance.
	 */
	private List<BaseContextPage> pages = new ArrayList<BaseContextPage>();
	/**
	 * Handles on the pages held in the pages list; a rebuild after dispose replaces them with new
	 * instances.
	 */
	private TargetOptimConnectionSelectionPage  targetDataSourcePage;
	private TargetOptimModelSelectorPage targetModelSelectorPage;
	private SourceTargetMapPage tagetMapPage;
	private NewServiceWizardStatusPage statusPage;


	/***********************************************************************************
	 * Constructor for the wizard page provider.
	 ***********************************************************************************/
	public InsertServiceWizardPageProvider() {
		// no-op
	}

	/**
	 * Answers true unconditionally, and onServiceWizardFinish matches this by treating the
	 * sourceConnection property value as a file data store binding.
	 */
	@Override
	/**
	 * Dummy method implement interface method.
	 */	
	public boolean isFileODSAsSource() {
		return true; // distributed - always file ods as source
	}

	/***********************************************************************************
	 * Generate policy binding specific to an insert service.
	 * 
	 * @param ServiceAccessPlan
	 *             dataAccessPlan
	 * @throws CoreException
	 * @return void
	 ***********************************************************************************/
	@Override
	public void addDefaultPolicyBindings(ServiceAccessPlan dataAccessPlan)
			throws CoreException {
		// Post-incremented after each binding, so the eight bindings get orders 0 to 7 in the
		// order added: general 0, table map 1, delete 2, process 3, disable 4, age 5, currency 6,
		// report 7.
		int bindingOrder = 0;
		// General Options policy
		PolicyBinding generalBinding = PolicyModelHelper
				.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.generalOptionsInsertPolicy"); //$NON-NLS-1$
		// The server input of the general options policy gets a literal binding with the value
		// Local.
		PolicyProperty serverName = PolicyModelHelper.getInputProperty(
				generalBinding.getPolicy(), "com.ibm.nex.core.models.policy.server"); //$NON-NLS-1$
		serverName.setBinding(PolicyModelHelper.createPropertyBinding(
				PropertyBindingType.LITERAL,
				"com.ibm.nex.core.models.policy.server", "Local")); //$NON-NLS-1$
		generalBinding.setBindingOrder(bindingOrder++);
		// Appended to whatever target policy bindings the plan already holds; nothing is removed
		// or checked first.
		dataAccessPlan.getTargetPolicyBindings().add(generalBinding);

		// Table Map Policy
		PolicyBinding tableMapBinding = PolicyModelHelper
				.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy"); //$NON-NLS-1$
		tableMapBinding.setBindingOrder(bindingOrder++);
		dataAccessPlan.getTargetPolicyBindings().add(tableMapBinding);

		// Delete Options Policy
		PolicyBinding deleteOptionsBinding = PolicyModelHelper
				.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.deleteOptionsPolicy"); //$NON-NLS-1$
		deleteOptionsBinding.setBindingOrder(bindingOrder++);
		dataAccessPlan.getTargetPolicyBindings().add(deleteOptionsBinding);

		// Process Options Options Policy
		PolicyBinding processOptionsBinding = PolicyModelHelper
				.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.processOptionsPolicy"); //$NON-NLS-1$
		processOptionsBinding.setBindingOrder(bindingOrder++);
		dataAccessPlan.getTargetPolicyBindings().add(processOptionsBinding);

		// Disable Constraint Options Policy
		PolicyBinding disableOptionsBinding = PolicyModelHelper
				.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.disableOptionsPolicy"); //$NON-NLS-1$
		disableOptionsBinding.setBindingOrder(bindingOrder++);
		dataAccessPlan.getTargetPolicyBindings().add(disableOptionsBinding);

		// Age Options Policy
		PolicyBinding ageOptionsBinding = PolicyModelHelper
				.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.age"); //$NON-NLS-1$
		ageOptionsBinding.setBindingOrder(bindingOrder++);
		dataAccessPlan.getTargetPolicyBindings().add(ageOptionsBinding);

		// Currency Options Policy
		PolicyBinding currencyOptionsBinding = PolicyModelHelper
				.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy"); //$NON-NLS-1$
		currencyOptionsBinding.setBindingOrder(bindingOrder++);
		dataAccessPlan.getTargetPolicyBindings().add(currencyOptionsBinding);

		// Report Options Policy
		PolicyBinding reportOptionsBinding = PolicyModelHelper
				.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.reportOptionsPolicy"); //$NON-NLS-1$
		reportOptionsBinding.setBindingOrder(bindingOrder++);
		dataAccessPlan.getTargetPolicyBindings().add(reportOptionsBinding);

	}

	/***********************************************************************************
	 * Return a list of wizard pages needed for the insert service type.
	 * 
	 * @return List<BaseContextPage>
	 ***********************************************************************************/
	@Override
	public List<BaseContextPage> getPages() {
		// Pages are built only on the first call, or the first after dispose; later calls return
		// the cached list, so page objects and their state survive repeated calls.
		if (pages.isEmpty()) {
			targetDataSourcePage = new TargetOptimConnectionSelectionPage(
					TARGET_SELECT_DATA_SOURCE_PAGE);
			targetDataSourcePage
					.setMessage(Messages.TargetOptimConnectionSelectionPage_Description);
			// Only the data source page gets the wizard context in this method.
			targetDataSourcePage.setContext(getContext());
			pages.add(targetDataSourcePage);

			targetModelSelectorPage = new TargetOptimModelSelectorPage(
					TARGET_MODEL_SELECTOR,
					Messages.TargetModel_Selector_Title, null);
			targetModelSelectorPage
					.setMessage(Messages.TargetModel_Selector_Message);
			// The model selector receives the context property key for the target connection, not
			// the connection itself.
			targetModelSelectorPage
					.setSelectedConnectionProperty("com.ibm.nex.datatools.svc.ui.targetConnection"); //$NON-NLS-1$
			pages.add(targetModelSelectorPage);

			tagetMapPage = new SourceTargetMapPage(SOURCE_TARGET_MAP_PAGE);
			tagetMapPage.setMessage(Messages.SourceTargetMapPage_Description);
			pages.add(tagetMapPage);

			// Added last, giving the order data source, target model, source-target map, status.
			statusPage = new NewServiceWizardStatusPage(STATUS_PAGE);
			pages.add(statusPage);
		}
		return pages;
	}

	/***********************************************************************************
	 *  Build and return a distributed insert service model.
	 * @return Service
	 ***********************************************************************************/
	@Override
	public Service onServiceWizardFinish() throws CoreException {
		// The casts require the context to implement LogicalModelProvider, ProjectNameProvider and
		// ServiceWizardContext; a failed cast happens before the try block, so it propagates
		// instead of showing the error dialog.
		IFile ldmFile = ((LogicalModelProvider) svcWizardContext)
				.getLogicalModelFile();
		// Example: project Sales and file orders.ldm give Sales/orders.ldm.
		String modelPath = String.format("%s/%s", //$NON-NLS-1$
				((ProjectNameProvider) svcWizardContext).getProjectName(),
				ldmFile.getName());
		String serviceFileName = svcWizardContext
				.getStringProperty("com.ibm.nex.datatools.svc.ui.serviceFileName"); //$NON-NLS-1$
		DataAccessPlan dataAccessPlan = createUpdateDataAccessPlan();
		ServiceBuilder serviceBuilder = new InsertServiceBuilder();
		ServiceTypeDescriptor serviceType = ((ServiceWizardContext) svcWizardContext)
				.getSelectedServiceType();
		// Any selected descriptor leads to DISTRIBUTED_INSERT_REQUEST_ID; with none, the service
		// type is not set here.
		if (serviceType != null) {
			serviceBuilder.setServiceType(DISTRIBUTED_INSERT_REQUEST_ID);
		}
		// Example: Sales/orders.ldm and a plan named orders.dap give Sales/orders.ldm/orders.dap,
		// the same string later registered against the file data store.
		String dataAccessPlanPath = String.format("%s/%s", //$NON-NLS-1$
				modelPath, dataAccessPlan.getName());
		serviceBuilder.setSourceAccessPlanPath(dataAccessPlanPath);
		serviceBuilder.setSourceAccessPlan(dataAccessPlan);

		// Any exception from here on, including a failed build, is logged, shown in an error
		// dialog and turned into a null return.
		try {
			serviceBuilder.setName(serviceFileName);
			serviceBuilder
					.setSourceToTargetMapPolicy((PolicyBinding) svcWizardContext
							.getProperty("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy").getValue()); //$NON-NLS-1$

			// The references added below go onto the access plan of this already built service.
			Service service = (Service) serviceBuilder.build();
			ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service
					.getAccessPlan();
			// add file data store
			@SuppressWarnings("unchecked")
			Property<PolicyBinding> sourceConnection = svcWizardContext
					.getProperty("com.ibm.nex.datatools.svc.ui.sourceConnection"); //$NON-NLS-1$
			PolicyBinding fileODSStore = sourceConnection
					.getValue();
			OptimDataSourceRepository dataSourceRepo = DatastoreUIActivator
					.getDefault().getDataSourceRepositoryService();
			// The binding is added to the repository, the plan path is recorded under its name,
			// and the service access plan gets a file data store reference by that same name.
			dataSourceRepo.addDataSourcePolicy(fileODSStore);
			dataSourceRepo.addDataAccessPlanReference(fileODSStore.getName(),
					dataAccessPlanPath);
			ServiceModelUIHelper.addFileDataStoreReference(serviceAccessPlan,
					fileODSStore.getName());
			serviceBuilder.setSourceToTargetMapPolicy((PolicyBinding) svcWizardContext
					.getProperty("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy").getValue()); //$NON-NLS-1$

			// add target data store reference to service
			IFile selectedFile = ((ServiceWizardContext) getContext())
					.getTargetLogicalModelFile();
			// Example: target.ldm in project Warehouse gives Warehouse/target.ldm.
			String targetModelPath = String.format(
					"%s/%s", selectedFile.getProject().getName(), //$NON-NLS-1$
					selectedFile.getName());
			// The target model path uses the target file's own project name with its file name.
			serviceAccessPlan.getReferencedModelPaths().add(targetModelPath);
			
			// add service identifier annotation
			String identifier = "dummy";
			// Tags the service access plan with a SERVICE_IDENTIFIER annotation holding the fixed
			// string above.
			AnnotationHelper.addAnnotation(serviceAccessPlan,
					"SERVICE_IDENTIFIER", identifier); //$NON-NLS-1$
			
			return service;
		} catch (Exception e) {
			ServiceUIPlugin
					.getDefault()
					.log("com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
							Messages.ServiceBuildError_Message, e);
			MessageDialog.openError(Display.getDefault().getActiveShell()
					.getShell(), Messages.ServiceBuildError_Title,
					Messages.ServiceBuildError_Message);
			return null;
		}

	}
	
	
	/**
	 * Reports on the cache only: true after getPages has built the pages and until dispose clears
	 * them; it never builds pages.
	 */
	public boolean isHasPages() {
		if (this.pages.size() > 0) {
			return true;
		}
		return false;
	}

	/***********************************************************************************
	 * Dummy method to implement interface method.
	 * @param hasPages
	 ***********************************************************************************/
	public void setHasPages(boolean hasPages) {
		// no-op

	}

	/***********************************************************************************
	 * Dummy method to implement interface method.
	 * @param pages
	 ***********************************************************************************/
	public void setPages(List<BaseContextPage> pages) {
		// no-op
	}

	/***********************************************************************************
	 * Return service type id for this service - overridden.
	 ***********************************************************************************/
	@Override
	public String getServiceTypeId() {
		// Wizard service type id, distinct from the DISTRIBUTED_INSERT_REQUEST_ID set on the built
		// service.
		return "com.ibm.nex.datatools.svc.ui.insertService"; //$NON-NLS-1$
	}


	/***********************************************************************************
	 * Dispose method - overridden.
	 ***********************************************************************************/
	@Override
	public void dispose() {
		// Makes isHasPages return false and the next getPages build fresh pages; the page fields
		// keep the old pages until then.
		pages.clear();

	}

}
