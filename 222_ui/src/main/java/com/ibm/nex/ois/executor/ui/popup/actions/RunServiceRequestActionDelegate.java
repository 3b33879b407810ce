/*
 * Supplies the run variant of the popup action for .svc service files. It derives a ServiceRequest
 * from the service's access plan and launches it through the optimExecutor launch configuration
 * type, using the executable path kept in the plugin's preference store. It also reports the
 * request's required licenses as contributor ids. getContributorIds reads the derived model from
 * the context, so that model must already exist and must be an ExecutorServiceRequest.
 */
package com.ibm.nex.ois.executor.ui.popup.actions;

import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.popup.actions.AbstractRunRequestActionDelegate;
import com.ibm.nex.ois.executor.ui.ExecutorUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class RunServiceRequestActionDelegate extends AbstractRunRequestActionDelegate<Service, ServiceRequest> {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    public RunServiceRequestActionDelegate() {
        super(Service.class);
    }

    @Override
    protected String getFileExtension() {
        return ".svc"; //$NON-NLS-1$
    }

    @Override
    protected String getLaunchConfigurationTypeId(RequestProcessingContext context) {
        return "com.ibm.nex.launch.config.optimExecutor"; //$NON-NLS-1$
    }

    @Override
    protected String getExecutable(RequestProcessingContext context) {
        // Reads the "executable" preference; a JFace preference store returns the empty string
        // when the key has no value.
        return ExecutorUIPlugin.getDefault().getPreferenceStore().getString("executable"); //$NON-NLS-1$
    }

    @Override
    protected ServiceRequest getDerivedModel(Service rawModel) throws CoreException {
        ServiceAccessPlan accessPlan = (ServiceAccessPlan) rawModel.getAccessPlan();

        // Null is returned when the service has no access plan.
        if (accessPlan == null) {
            return null;
        }

        return ServiceModelUIHelper.createServiceRequest(accessPlan);
    }
    
    @Override
    protected List<String> getContributorIds(RequestProcessingContext context) {
        // The cast throws ClassCastException if the derived model is any other kind of
        // ServiceRequest.
        ExecutorServiceRequest serviceRequest = (ExecutorServiceRequest) context.getDerivedModel();
        List<String> requiredLicenses = serviceRequest.getRequiredLicenses();
        
        // An empty license list gives null rather than an empty list.
        if (requiredLicenses.isEmpty()) {
            return null;
        }
        
        // Copying into a new list means adding to or removing from the returned list leaves the
        // request's own license list unchanged.
        List<String> contributorIds = new ArrayList<String>();
        contributorIds.addAll(requiredLicenses);
        
        return contributorIds;
    }

}
