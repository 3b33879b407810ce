/*
 * Supplies the wizard page for extract services and, when the wizard finishes, builds the extract
 * Service. getPages lazily creates a single FileODSWizardPage and reuses it until dispose clears
 * the list. onServiceWizardFinish builds the Service from the wizard context and a data access
 * plan. It then registers a file data store policy binding in the data source repository, links
 * that binding to the plan path, and records the store name and a service identifier annotation on
 * the service access plan. addDefaultPolicyBindings appends five default target policy bindings
 * with consecutive binding orders.
 */
package com.ibm.nex.datatools.svc.ui.distributed;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ExtractServiceBuilder;
import com.ibm.nex.core.models.svc.ServiceBuilder;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;
import com.ibm.nex.datatools.svc.ui.wizards.ext.BaseServiceWizardPageProvider;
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

/**
 * This page provider provides the pages for creating extract services.
 */
public class ExtractServiceWizardPageProvider extends
        BaseServiceWizardPageProvider {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
    private List<BaseContextPage> pages = new ArrayList<BaseContextPage>();
    private FileODSWizardPage targetFilePage;

    public static final String DISTRIBUTED_EXTRACT_REQUEST_ID = "com.ibm.nex.model.oim.distributed.ExtractRequest";
    public static final String ZOS_EXTRACT_REQUEST_ID = "com.ibm.nex.model.oim.zos.ExtractRequest";

    /**
     * The constructor.
     */
    public ExtractServiceWizardPageProvider() {
        super();
    }

    @Override
    public Service onServiceWizardFinish() throws CoreException {
        // svcWizardContext must implement LogicalModelProvider, ProjectNameProvider and
        // ServiceWizardContext; otherwise these casts throw. They run outside the try block, so
        // such failures reach the caller instead of the error dialog.
        IFile ldmFile = ((LogicalModelProvider) svcWizardContext)
                .getLogicalModelFile();
        // For a project named Sales and a file model.ldm, this gives "Sales/model.ldm".
        String modelPath = String.format("%s/%s",
                ((ProjectNameProvider) svcWizardContext).getProjectName(),
                ldmFile.getName());

        String serviceFileName = svcWizardContext
                .getStringProperty("com.ibm.nex.datatools.svc.ui.serviceFileName");

        // The plan is created outside the try block, so a CoreException raised here propagates to
        // the caller.
        DataAccessPlan dataAccessPlan = createUpdateDataAccessPlan();

        ServiceBuilder serviceBuilder = new ExtractServiceBuilder();
        ServiceTypeDescriptor serviceType = ((ServiceWizardContext) svcWizardContext)
                .getSelectedServiceType();

        // setServiceType is called only when a type was selected, and it always sets the
        // distributed extract id, whatever type was chosen.
        if (serviceType != null) {
            // Always the distributed extract request type
            serviceBuilder.setServiceType(DISTRIBUTED_EXTRACT_REQUEST_ID);
        }

        // The plan path extends the model path with the plan name; for a plan named Plan1 this
        // gives "Sales/model.ldm/Plan1". The repository reference below uses this same string.
        String dataAccessPlanPath = String.format("%s/%s", modelPath,
                dataAccessPlan.getName());

        serviceBuilder.setSourceAccessPlanPath(dataAccessPlanPath);
        serviceBuilder.setSourceAccessPlan(dataAccessPlan);

        try {
            serviceBuilder.setName(serviceFileName);
            // From here on, any exception is logged and shown in an error dialog, and the method
            // returns null instead of a service.
            Service service = (Service) serviceBuilder.build();

            ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service
                    .getAccessPlan();

            // The data store is named after the serviceName property, while the file itself is
            // named after serviceFileName.
            String fileODSName = svcWizardContext
                    .getStringProperty("com.ibm.nex.datatools.svc.ui.serviceName");
            PolicyBinding fileODSStore = DatastorePolicyBindingFactory
                    .createFileDataStorePolicyBinding(fileODSName,
                            serviceFileName);

            OptimDataSourceRepository dataSourceRepo = DatastoreUIActivator
                    .getDefault().getDataSourceRepositoryService();

            // The policy is added to the repository before the plan reference is recorded, and
            // that reference is keyed by the binding name.
            dataSourceRepo.addDataSourcePolicy(fileODSStore);
            dataSourceRepo.addDataAccessPlanReference(fileODSStore.getName(),
                    dataAccessPlanPath);

            // The service access plan records the data store by the same binding name that was
            // registered in the repository.
            ServiceModelUIHelper.addFileDataStoreReference(serviceAccessPlan,
                    fileODSStore.getName());

            // Add the service identifier annotation
            String identifier = svcWizardContext
                    .getStringProperty("com.ibm.nex.datatools.svc.ui.requestIdentifier");
            AnnotationHelper.addAnnotation(serviceAccessPlan,
                    "SERVICE_IDENTIFIER", identifier);

            return service;
        } catch (Exception e) {

            ServiceUIPlugin.getDefault().log(
                    "com.ibm.nex.datatools.svc.ui",
                    Messages.ServiceBuildError_Message, e);
            MessageDialog.openError(Display.getDefault().getActiveShell()
                    .getShell(), Messages.ServiceBuildError_Title,
                    Messages.ServiceBuildError_Message);
        }

        // Reached only after a failure in the try block; a null return tells the caller that no
        // service was built.
        return null;
    }

    @Override
    public void addDefaultPolicyBindings(ServiceAccessPlan dataAccessPlan)
            throws CoreException {

        // bindingOrder is post-incremented, so the five bindings get orders 0 to 4 in the order
        // they are added: general, data group, data object, sampling, privacy.
        int bindingOrder = 0;

        // Create the default general options
        PolicyBinding generalBinding = PolicyModelHelper
                .createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy");

        // Target server will always be local
        PolicyProperty serverName = PolicyModelHelper.getInputProperty(
                generalBinding.getPolicy(), "com.ibm.nex.core.models.policy.server");
        // The server input property is bound to the literal value "Local", which replaces whatever
        // the default binding held.
        serverName.setBinding(
                PolicyModelHelper.createPropertyBinding(
                        PropertyBindingType.LITERAL,
                        "com.ibm.nex.core.models.policy.server", "Local"));
        generalBinding.setBindingOrder(bindingOrder++);
        dataAccessPlan.getTargetPolicyBindings().add(generalBinding);

        // Create the default data group
        PolicyBinding groupBinding = PolicyModelHelper
                .createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.dataGroupPolicy");
        groupBinding.setBindingOrder(bindingOrder++);
        dataAccessPlan.getTargetPolicyBindings().add(groupBinding);

        // Create the default data object policy
        PolicyBinding dataObjectBinding = PolicyModelHelper
                .createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.dataObjectExtractPolicy");
        dataObjectBinding.setBindingOrder(bindingOrder++);
        dataAccessPlan.getTargetPolicyBindings().add(dataObjectBinding);

        // Create the default data sampling policy
        PolicyBinding dataSamplingBinding = PolicyModelHelper
                .createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.dataSamplingPolicy");
        dataSamplingBinding.setBindingOrder(bindingOrder++);
        dataAccessPlan.getTargetPolicyBindings().add(dataSamplingBinding);

        // Create the default data privacy policy
        PolicyBinding dataPriavcyBinding = PolicyModelHelper
                .createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.dataPrivacyExtractPolicy");
        dataPriavcyBinding.setBindingOrder(bindingOrder++);
        dataAccessPlan.getTargetPolicyBindings().add(dataPriavcyBinding);

    }

    /**
     * Returns the pages provided to the wizard, creating them on first use.
     * 
     * @return the pages
     */
    @Override
    public List<BaseContextPage> getPages() {
        // The page is created only when the list is empty: on first use, or after dispose has
        // cleared it, in which case a new page replaces targetFilePage.
        if (pages.isEmpty()) {
            targetFilePage = new FileODSWizardPage(
                    "ExtractServiceWizardPageProvider.targetFilePage"); //$NON-NLS-1$
            targetFilePage.setContext(getContext());
            pages.add(targetFilePage);
        }
        return pages;
    }

    /**
     * Returns true if the page provider provides pages to be added to the
     * wizard.
     * 
     * @return boolean
     */
    public boolean isHasPages() {
        // Returns false until getPages has run at least once, and again after dispose.
        if (pages.size() > 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Ignores its argument; whether pages exist depends only on getPages and dispose.
     */
    public void setHasPages(boolean hasPages) {
    	
    }

    /**
     * Ignores the given list, so the pages are always those created by getPages.
     */
    public void setPages(List<BaseContextPage> pages) {
    	// Do nothing
    }

    @Override
    public String getServiceTypeId() {
        return "com.ibm.nex.datatools.svc.ui.subsetService";
    }

    @Override
    public void dispose() {
        // Only empties the list. targetFilePage still refers to the last page until getPages
        // creates a new one.
        pages.clear();
    }

    @Override
	public boolean isFileODSAsSource() {
		// not applicable.
		return false;
	}
}
